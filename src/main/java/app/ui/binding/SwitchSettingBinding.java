/*
 * Binds a switch filter's title and on/off state to a title text view and a switch. Flags are
 * swapped out under the lock. With a null filter the title clears and the switch turns off.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.sections.SwitchFilter;

public final class SwitchSettingBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final SwitchCompat switchView;
    public final TextView titleView;

    /**
     * The constructor does not set it, so it starts at 0 and nothing is pending until
     * invalidateAll or another flag is raised.
     */
    public long dirtyFlags;
    public SwitchFilter viewModel;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag and falls inside mask 3, so a full invalidation
            // refreshes both views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SwitchFilter viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 3L;
        boolean isOn;
        String title;
        if (changedFlags != 0L && viewModel != null) {
            title = viewModel.title;
            isOn = viewModel.isOn;
        } else {
            title = null;
            isOn = false;
        }
        if (changedFlags != 0L) {
            SwitchCompat switchView = this.switchView;
            // Compares first, so the switch is written only when its state actually differs.
            if (switchView.isChecked() != isOn) {
                switchView.setChecked(isOn);
            }
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    public SwitchSettingBinding(DataBindingComponent bindingComponent,
            View root, SwitchCompat switchView, TextView titleView) {
        // 0 observable local fields; changes inside the filter are not observed.
        super(bindingComponent, root, 0);
        this.switchView = switchView;
        this.titleView = titleView;
    }
}
