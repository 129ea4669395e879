/*
 * DiffUtil callback for lists of BibAvailabilityFormat, shared as the single INSTANCE. Rows count
 * as the same item when their ids match, two null ids included. A matched row is redrawn only when
 * the formats differ by equals.
 */
package app.search.ui;

import com.selsanex.core.datamodels.BibAvailabilityFormat;

import java.util.Objects;

public final class BibFormatDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public static final BibFormatDiffCallback INSTANCE = new BibFormatDiffCallback();

    // Full equality of both formats.
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Both arguments are cast, so the list must hold only BibAvailabilityFormat, and the first
        // one must be non-null for equals.
        BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) obj;
        BibAvailabilityFormat bibAvailabilityFormat2 = (BibAvailabilityFormat) obj2;
        return bibAvailabilityFormat.equals(bibAvailabilityFormat2);
    }

    // Same format id.
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) obj;
        BibAvailabilityFormat bibAvailabilityFormat2 = (BibAvailabilityFormat) obj2;
        return Objects.equals(bibAvailabilityFormat.getId(), bibAvailabilityFormat2.getId());
    }
}
