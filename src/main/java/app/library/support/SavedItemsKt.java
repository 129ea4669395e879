/*
 * An item counts as saved only when ItemTypes.matches accepts it and the key of its CatalogEntry
 * is in the shared KeyRegistry.keys set.
 */
package app.library.support;

import kotlin.collections.CollectionsKt;
import java.util.LinkedHashSet;
import registry.KeyRegistry;
import items.ItemRef;
import types.ItemTypes;
import catalog.CatalogEntry;
import lookup.CatalogLookup;

public abstract class SavedItemsKt {
    public static final boolean isSavedItem(ItemRef itemRef) {
        LinkedHashSet linkedHashSet = KeyRegistry.keys;
        if (ItemTypes.matches(itemRef)) {
            LinkedHashSet linkedHashSet2 = KeyRegistry.keys;
            CatalogEntry entry = CatalogLookup.find(itemRef);
            // With no catalog entry, null is looked up, which succeeds only if the set holds null.
            if (CollectionsKt.contains(linkedHashSet2, entry != null ? entry.key() : null)) {
                return true;
            }
        }
        return false;
    }
}
