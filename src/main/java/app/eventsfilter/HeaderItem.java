/*
 * Identifies a filter group by its category alone and is sent to onFilterClick when a header row
 * is tapped. Two headers are equal when their categories are the same instance, and the hash is
 * the category's own.
 */
package app.eventsfilter;

import com.selsanex.core.datamodels.EventsFilterCategory;

import common.SearchHeaderItemBinding;

public final class HeaderItem extends SearchHeaderItemBinding {
    public final EventsFilterCategory category;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        return this.category == ((HeaderItem) other).category;
    }

    public int hashCode() {
        return this.category.hashCode();
    }

    public String toString() {
        return "Header(category=" + this.category + ")";
    }

    public HeaderItem(EventsFilterCategory category) {
        this.category = category;
    }
}
