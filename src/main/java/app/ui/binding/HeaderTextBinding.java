/*
 * Shows a NoteItems entry: its noteLabel as plain text in titleView and its note as HTML in
 * whiteBulletView. Nothing is observed, so updates come only from the dirty bits, and any bit in
 * mask 0x3 rewrites both views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.branch.location.NoteItems;
import app.library.support.ViewUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class HeaderTextBinding extends ViewDataBinding
{
    public static final int sentinelIndex;
    public NoteItems viewModel;
    /**
     * invalidateAll sets bit 0x2; executeBindings reads and clears the whole value under the lock.
     */
    public long mDirtyFlags;
    public final TextView titleView;
    public final LinearLayout mboundView0;
    public final TextView whiteBulletView;
    
    static {
        sentinelIndex = 0;
    }
    
    public HeaderTextBinding(final DataBindingComponent bindingComponent, final View view, final TextView textView, final LinearLayout mboundView0, final TextView whiteBulletView) {
        // Zero observable slots, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, (View)view, 0);
        this.titleView = textView;
        this.mboundView0 = mboundView0;
        this.whiteBulletView = whiteBulletView;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NoteItems viewModel = this.viewModel;
        long n = mDirtyFlags & 0x3L;
        String noteLabel;
        String note;
        // A null viewModel clears both views rather than leaving old text in place.
        if (n != 0L && viewModel != null) {
            noteLabel = viewModel.noteLabel;
            note = viewModel.note;
        }
        else {
            noteLabel = null;
            note = null;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleView, noteLabel);
            ViewUtils.setHtmlText(this.whiteBulletView, note);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.notifyChange();
        // Schedules executeBindings once the dirty bit is set.
        this.requestRebind();
    }
}
