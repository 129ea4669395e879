/*
 * Fills one search-result row from the BibAvailabilityFormat that the superclass holds. It sets
 * the status text, a colour chosen from the status type, the metadata line, a format icon and
 * content descriptions for the row's views. executeBindings takes and clears the dirty bits under
 * the object lock, then rebinds every view when bit 2 or bit 4 is set. invalidateAll sets bit 4,
 * so a full pass follows it. No field changes are observed here, so rebinding depends only on
 * those bits.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import app.library.AvailabilityStatus;
import app.library.support.ComponentBinder;
import app.strings2.MediaCategory;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.webview.AvailabilityMappings;

public final class BibItemBinding extends SearchResultBinding {

    /**
     * Pending-change bits; this class reads and writes them only inside synchronized (this)
     * blocks.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldValue) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long rawFlags;
        synchronized (this) {
            rawFlags = this.dirtyFlags;
            // Reading and zeroing the bits in one locked step means a change made during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final BibAvailabilityFormat data = this.availabilityFormat;
        // Mask 6 covers bits 2 and 4; after invalidateAll the result is 4, so everything below is
        // rebound.
        final long dataFlags = rawFlags & 6L;

        String statusType = null;
        String actionDesc = null;
        MediaCategory format = null;
        String metadata = null;
        String actionDescription = null;
        String status = null;

        // With a null format all six values stay null, so the views are cleared rather than left
        // showing a previous item.
        if (dataFlags != 0L && data != null) {
            statusType = data.getStatusType();
            actionDesc = data.getActionContentDescription();
            format = data.getBibFormatIcon();
            metadata = data.getMetadata();
            actionDescription = data.getItemContentDescription();
            status = data.getStatus();
        }

        if (dataFlags != 0L) {
            // Content descriptions are applied only when ViewDataBinding.SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.titleView.setContentDescription(status);
                this.actionButton.setContentDescription(actionDesc);
                this.subtitleView.setContentDescription(metadata);
                this.secondaryButton.setContentDescription(actionDescription);
            }

            TextViewBindingAdapter.setText(this.titleView, status);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.titleView, "textView");
            // A null statusType matches no status, so the default colour is used.
            Context context = this.titleView.getContext();
            if (context != null) {
                AvailabilityStatus availabilityStatus = null;
                // Checks every AvailabilityStatus value in declaration order; the first whose
                // getValue equals statusType, ignoring case, wins.
                for (AvailabilityStatus status2 : AvailabilityStatus.values()) {
                    if (statusType != null && statusType.equalsIgnoreCase(status2.getValue())) {
                        availabilityStatus = status2;
                        break;
                    }
                }
                // The switch map turns the matched status into 1, 2 or 3; no match gives -1, which
                // falls through to the colour in the last branch.
                int teal = (availabilityStatus == null) ? -1 : AvailabilityMappings.$EnumSwitchMapping$0[availabilityStatus.ordinal()];
                int colorRes;
                if (teal == 1) {
                    colorRes = 2131099705;
                } else if (teal == 2) {
                    colorRes = 2131099709;
                } else if (teal == 3) {
                    colorRes = 2131099703;
                } else {
                    colorRes = 2131099702;
                }
                this.titleView.setTextColor(context.getColor(colorRes));
            }

            TextViewBindingAdapter.setText(this.subtitleView, metadata);
            // The icon is resolved with the root view's context rather than the title's.
            ComponentBinder.bindFormatIcon(this.coverImage, format, getRoot().getContext());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public BibItemBinding(DataBindingComponent rawValueAssignmentStrategy, View view, TextView textView, FrameLayoutButton frameLayoutButton, TextView textView2, ImageView imageView, FrameLayoutButton frameLayoutButton2) {
        super(rawValueAssignmentStrategy, view, textView, frameLayoutButton, textView2, imageView, frameLayoutButton2);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Registers one untagged view id for slot 5 of the bindings array, so mapBindings finds it
        // by id.
        sparseIntArray.put(2131361914, 5);
    }
}
