/*
 * Binds a count badge row: a label, a count text, an icon and a button take their values from the
 * public header and countColor fields. The constructor maps the four views from the root and
 * schedules a first pass. executeBindings takes and clears dirtyFlags under the lock and splits
 * them into two groups: header data (bits 0x2 or 0x4) and count tint (bits 0x1 or 0x4). Each
 * group's views are touched only when one of its bits is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.sections.ExpandableSectionHeader;
import app.library.support.ViewUtils;

public final class CountBadgeBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    @Nullable
    public String countColor;

    @Nullable
    public ExpandableSectionHeader header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView label;

    /**
     * Pending-change bits. -1 at construction makes the first pass treat both groups as changed,
     * and each executeBindings resets them to 0.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayoutButton button;

    static {
        NO_FLAGS = 0;
    }

    public CountBadgeBinding(@NonNull View root) {
        // Collects 4 views from the layout under root, with no included layouts and no extra id
        // table; the array order decides which field gets which view.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private CountBadgeBinding(View root, Object[] views) {
        super(null, root, 0);
        this.icon = (ImageView) views[3];
        this.countView = (TextView) views[2];
        this.label = (TextView) views[1];
        this.dirtyFlags = -1L;
        // Clears the tags the binding layout leaves on the mapped views before setRootTag links
        // this binding to root.
        this.icon.setTag(null);
        this.countView.setTag(null);
        this.button = (FrameLayoutButton) views[0];
        this.button.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String countColor = this.countColor;
        ExpandableSectionHeader header = this.header;
        long dirtyFlagsLabel = 5L & dirtyFlags;
        long dirtyFlagsLabelCount = dirtyFlags & 6L;
        String counttitle = null;
        boolean expanded = false;
        int totalCount;
        String buttonViewContentDescription;
        boolean hasCount;
        if (dirtyFlagsLabelCount != 0L) {
            boolean isExpanded;
            // A null header leaves the label and the button description null and the total at 0,
            // so the count view is hidden.
            if (header != null) {
                counttitle = header.title;
                isExpanded = header.isExpanded;
                totalCount = header.totalCount;
                buttonViewContentDescription = header.contentDescription;
            } else {
                buttonViewContentDescription = null;
                isExpanded = false;
                totalCount = 0;
            }
            // Example: totalCount 3 shows "3" and keeps the count visible; a total of 0 or below
            // still sets the number as text but hides the view.
            hasCount = totalCount > 0;
            expanded = isExpanded;
        } else {
            buttonViewContentDescription = null;
            hasCount = false;
            totalCount = 0;
        }

        if (dirtyFlagsLabelCount != 0L) {
            // Picks one of two drawable resources by the header's expanded state; a null header
            // counts as collapsed.
            this.icon.setImageResource(expanded ? 2131230924 : 2131230921);
            this.countView.setText(String.valueOf(totalCount));
            ViewUtils.setVisibleOrGone(this.countView, hasCount);
            TextViewBindingAdapter.setText(this.label, counttitle);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.button.setContentDescription(buttonViewContentDescription);
            }
        }
        if (dirtyFlagsLabel != 0L) {
            // A null color skips the call, so the count view keeps whatever tint it had before.
            if (countColor != null) {
                ViewUtils.setBackgroundTint(this.countView, countColor);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both group masks (5 and 6), so the next pass rebinds the header views
            // and the tint.
            dirtyFlags = 0x4L;
        }
        notifyChange();
        requestRebind();
    }

}
