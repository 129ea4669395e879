/*
 * Search event carrying a bib record, an optional availability format and an isAction flag. The
 * int constructor fills in defaults, and the boolean one sets all three fields directly. equals
 * compares all three fields and hashCode mixes them. Items with the same data, format and flag are
 * therefore interchangeable as keys.
 */
package app.search.ui;

import app.library.support.SearchEvent;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;

import java.util.Objects;

public final class BibItem extends SearchEvent {
    public final BibAvailabilityFormat bibAvailabilityFormat;
    public final boolean isAction;
    public final SearchBibData searchBibData;

    // Bit 2 of i drops the format; isAction is always false here.
    public BibItem(SearchBibData searchBibData, BibAvailabilityFormat bibAvailabilityFormat, int i) {
        // For example i = 2 passes null as the format, while i = 4 keeps it.
        this(searchBibData, (i & 2) != 0 ? null : bibAvailabilityFormat, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BibItem) {
                BibItem bibItem = (BibItem) obj;
                // Objects.equals keeps the comparison null-safe for both data and format.
                if (Objects.equals(this.searchBibData, bibItem.searchBibData) && Objects.equals(this.bibAvailabilityFormat, bibItem.bibAvailabilityFormat) && this.isAction == bibItem.isAction) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // searchBibData must be non-null here, and a null format adds 0. The result is (h(data)·31
        // + h(format))·31 + Boolean.hashCode(isAction), where the last term is 1231 for true and
        // 1237 for false.
        int hash = this.searchBibData.hashCode() * 31;
        BibAvailabilityFormat bibAvailabilityFormat = this.bibAvailabilityFormat;
        return Boolean.hashCode(this.isAction) + ((hash + (bibAvailabilityFormat == null ? 0 : bibAvailabilityFormat.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SearchObject(searchBibData=" + this.searchBibData + ", bibAvailabilityFormat=" + this.bibAvailabilityFormat + ", isAction=" + this.isAction + ")";
    }

    public BibItem(SearchBibData searchBibData, BibAvailabilityFormat bibAvailabilityFormat, boolean z) {
        super();
        this.searchBibData = searchBibData;
        this.bibAvailabilityFormat = bibAvailabilityFormat;
        this.isAction = z;
    }
}
