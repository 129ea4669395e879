/*
 * Builds a map from key to EventsFilterCategory the first time it is read and reuses it
 * afterwards. The class is itself the initializer handed to Kotlin's lazy, and fromKey reads the
 * map through that Lazy.
 */
package common;

import com.selsanex.core.datamodels.EventsFilterCategory;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The events filter categories by key, built once on first use; finds a row's category by its
 * section key, null for an unknown key.
 */
public final class EventsFilterCategoryParser implements Function0<Map<String, EventsFilterCategory>> {
    /**
     * LazyKt.lazy with one argument is synchronized, so the map is built only once even under
     * concurrent first reads.
     */
    public static final Lazy categories = LazyKt.lazy(new EventsFilterCategoryParser());

    @Override
    public Map<String, EventsFilterCategory> invoke() {
        LinkedHashMap<String, EventsFilterCategory> categories = new LinkedHashMap<>();
        for (EventsFilterCategory category : EventsFilterCategory.values()) {
            // Entries follow values() order. If two categories share a key, the later one replaces
            // the earlier.
            categories.put(category.getKey(), category);
        }
        return categories;
    }

    public static EventsFilterCategory fromKey(String key) {
        // An unknown key, or a null key, returns null.
        return (EventsFilterCategory) ((Map) categories.getValue()).get(key);
    }
}
