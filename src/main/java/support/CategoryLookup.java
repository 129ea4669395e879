/*
 * Maps each filter category's key to its category, building the map lazily once and serving
 * lookups from it.
 */
package support;

import com.selsanex.core.datamodels.SearchFilterCategory;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The search filter categories by key (the search filter role of the merged
 * app.presentation.StaticValueProvider, selector 10), built once on first use; finds a row's
 * category by its section key, null for an unknown key.
 */
public final class CategoryLookup implements Function0<Map<String, SearchFilterCategory>> {
    /**
     * kotlin.lazy is synchronized by default, so concurrent first callers still build the map
     * once.
     */
    public static final Lazy categories = LazyKt.lazy(new CategoryLookup());

    @Override
    public Map<String, SearchFilterCategory> invoke() {
        LinkedHashMap<String, SearchFilterCategory> categories = new LinkedHashMap<>();
        for (SearchFilterCategory category : SearchFilterCategory.values()) {
            // A repeated key keeps the later category; insertion keeps enum order.
            categories.put(category.getKey(), category);
        }
        return categories;
    }

    public static SearchFilterCategory fromKey(String key) {
        // An unknown key gives null.
        return (SearchFilterCategory) ((Map) categories.getValue()).get(key);
    }
}
