/*
 * Shows an OtherInformationItems entry in one TextView: its name as the text, styled with one of
 * two text appearances chosen by isLink. Nothing is observed; bit 0x1, or bit 0x2 from
 * invalidateAll, triggers the update under mask 0x3.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import app.branch.location.OtherInformationItems;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTextBinding2 extends ViewDataBinding
{
    public static final int DEFAULT_INDEX;
    public OtherInformationItems statusModel;
    public long dirtyFlags;
    public final TextView statusView;
    
    public StatusTextBinding2(final DataBindingComponent bindingComponent, final View view, final TextView statusView) {
        super(bindingComponent, (View)view, 0);
        this.statusView = statusView;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OtherInformationItems statusModel = this.statusModel;
        long n = dirtyFlags & 0x3L;
        boolean isLink;
        String s;
        // A null statusModel gives null text and the non-link appearance.
        if (n != 0L && statusModel != null) {
            isLink = statusModel.isLink;
            s = statusModel.name;
        }
        else {
            isLink = false;
            s = null;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.statusView, s);
            final TextView statusView = this.statusView;
            Intrinsics.checkNotNullParameter((Object)statusView, "textView");
            // isLink true picks the first style and false the second; TextView.setTextAppearance
            // with only a style id needs API level 23.
            statusView.setTextAppearance(isLink ? 2132083139 : 2132083136);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.notifyChange();
        // Sets bit 0x2 and schedules the first update.
        this.requestRebind();
    }
    
    static {
        DEFAULT_INDEX = 0;
    }
}
