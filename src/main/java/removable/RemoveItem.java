/*
 * Immutable row value whose equality and hash both cover all four fields, so two items match only
 * when every field matches.
 */
package removable;

import java.util.Objects;

/**
 * A row that can be removed from its list; the label names it and is what the row shows. In the
 * search filter list it is a selected filter: its section, its id and its name, the label being
 * the remove action's text.
 */
public final class RemoveItem {
    public final String sectionId;
    public final String itemId;
    public final String name;
    public final String label;

    /**
     * Label-only rows leave the other three fields null; two of them with the same label are
     * equal.
     */
    public RemoveItem(String label) {
        this(null, null, null, label);
    }

    public RemoveItem(String sectionId, String itemId, String name, String label) {
        this.sectionId = sectionId;
        this.itemId = itemId;
        this.name = name;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RemoveItem)) return false;
        RemoveItem item = (RemoveItem) other;
        // Objects.equals lets null fields match each other without throwing.
        return Objects.equals(sectionId, item.sectionId) && Objects.equals(itemId, item.itemId)
                && Objects.equals(name, item.name) && Objects.equals(label, item.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal items hash alike.
        return Objects.hash(sectionId, itemId, name, label);
    }
}
