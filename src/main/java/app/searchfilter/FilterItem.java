/*
 * Identifies a tapped filter by its id and category; the mappers build it from row models, and the
 * adapter's findPosition looks its id up among the indexed rows.
 */
package app.searchfilter;

import com.selsanex.core.datamodels.SearchFilterCategory;


public final class FilterItem extends FilterListRow {
    public final String id;
    public final SearchFilterCategory category;

    public FilterItem(String id, SearchFilterCategory category) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) obj;
        // Categories are compared by identity, which for enum constants is the same as equality.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, filterItem.id) && this.category == filterItem.category;
    }

    public final int hashCode() {
        // Multiplies the id hash by 31 and adds the category hash; a null category, which the
        // constructor allows, throws here.
        return this.category.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "Filter(id=" + this.id + ", category=" + this.category + ")";
    }
}
