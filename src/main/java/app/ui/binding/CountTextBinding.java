/*
 * Binds a section count badge. The title drives the count view's background tint,
 * contentDescription sets the container's accessibility text, and countInfo supplies the label and
 * the numeric count, which is hidden when zero. Each input has its own dirty bit (title 1,
 * contentDescription 2, countInfo 4), and a full invalidation sets bit 8, which every branch of
 * executeBindings also tests.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import app.library.support.ViewUtils;
import app.sections.SectionHeader;

public final class CountTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public String contentDescription;
    public SectionHeader countInfo;
    public final ConstraintLayout container;
    public final TextView countView;
    public long dirtyFlags;
    public final TextView labelView;
    public String title;

    public CountTextBinding(View view) {
        super(null, view, 0);
        // With no id map, mapBindings finds the three views by their binding tags: slot 0 holds
        // the root container, slot 1 the label and slot 2 the count.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
        TextView countText = (TextView) mapBindings[2];
        TextView labelText = (TextView) mapBindings[1];
        this.countView = countText;
        this.labelView = labelText;
        // Overwritten by invalidateAll at the end of the constructor, so the first pass runs with
        // only bit 8 set.
        this.dirtyFlags = -1;
        countText.setTag(null);
        this.container = (ConstraintLayout) mapBindings[0];
        this.container.setTag(null);
        labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String tint = this.title;
        String description = this.contentDescription;
        SectionHeader sectionHeader = this.countInfo;
        boolean hasItems = false;
        String label = null;
        int count = 0;
        if ((flags & 12) != 0) {
            if (sectionHeader != null) {
                label = sectionHeader.title;
                count = sectionHeader.totalCount;
            }
            // A null countInfo gives count 0, so the badge reads 0 but is gone; for example, a
            // totalCount of 5 shows 5 and makes the badge visible.
            hasItems = count > 0;
        }
        if ((flags & 9) != 0) {
            TextView textView = this.countView;
            // A null title leaves whatever tint the view already has.
            if (tint != null) {
                ViewUtils.setBackgroundTint(textView, tint);
            }
        }
        if ((flags & 12) != 0) {
            TextView textView2 = this.countView;
            textView2.setText(String.valueOf(count));
            ViewUtils.setVisibleOrGone(this.countView, hasItems);
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((flags & 10) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.container.setContentDescription(description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
