/*
 * Identifies a tapped group header by its filter category alone; the adapter's findPosition maps
 * it to the header's row through the category key.
 */
package app.searchfilter;

import com.selsanex.core.datamodels.SearchFilterCategory;


public final class HeaderItem extends FilterListRow {
    public final SearchFilterCategory category;

    public HeaderItem(SearchFilterCategory category) {
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HeaderItem) && this.category == ((HeaderItem) obj).category;
    }

    public final int hashCode() {
        // Throws for a null category, which the constructor does not reject.
        return this.category.hashCode();
    }

    public final String toString() {
        return "Header(category=" + this.category + ")";
    }
}
