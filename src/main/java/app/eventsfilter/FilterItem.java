/*
 * Identifies one filter option by its id and category, and serves as the fragment's last clicked
 * item. Two items are equal only when both the id and the category match. The hash mixes both
 * fields as the id hash times 31 plus the category hash.
 */
package app.eventsfilter;

import com.selsanex.core.datamodels.EventsFilterCategory;

import common.SearchHeaderItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem extends SearchHeaderItemBinding {
    public final String id;
    public final EventsFilterCategory category;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) other;
        return Intrinsics.areEqual(this.id, filterItem.id) && this.category == filterItem.category;
    }

    public int hashCode() {
        return this.category.hashCode() + (this.id.hashCode() * 31);
    }

    public String toString() {
        return "Filter(id=" + this.id + ", category=" + this.category + ")";
    }

    public FilterItem(String id, EventsFilterCategory category) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.category = category;
    }
}
