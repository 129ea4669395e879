/*
 * Binds a checkout screen's two material buttons and two text views to a CheckoutStringsViewModel.
 * A change notice from the observed message LiveData reaches onFieldChange, which sets a bit in
 * dirtyFlags. requestRebind later runs executeBindings, which takes and clears the flags under the
 * object's lock and writes only the values whose bits are set. invalidateAll sets the bit that
 * refreshes every view, and hasPendingBindings reports whether any bit is still waiting.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.checkout.CheckoutStringsViewModel;
import app.library.support.ViewUtils;

public final class BrandedButtonsBinding2 extends ViewDataBinding {
    public static final int viewCount;
    /**
     * Bit set of stale inputs, guarded by synchronizing on this. Bit 1 is the message LiveData and
     * 8 is a full refresh from invalidateAll; the masks in executeBindings also test bit 4.
     */
    public long dirtyFlags;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public CheckoutStringsViewModel viewModel;

    static {
        viewCount = 0;
    }

    public BrandedButtonsBinding2(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, TextView textView, TextView textView2, MaterialButton materialButton2) {
        super(bindingComponent, view, 1);
        this.primaryButton = materialButton;
        this.subtitleText = textView;
        this.titleText = textView2;
        this.secondaryButton = materialButton2;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String secondaryText;
        String primaryText;
        String subtitle;
        String brandColor;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets a fresh bit and is bound on the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckoutStringsViewModel checkoutStringsViewModel = this.viewModel;
        String message = null;
        // 13 is bits 1, 4 and 8, and 12 is bits 4 and 8. Example: a message change alone gives
        // flags 1, so 1 & 13 reads the message, but 1 & 12 is 0 and the button texts, subtitle and
        // tint are left as they are.
        if ((flags & 13) != 0) {
            if ((flags & 12) != 0) {
                Branding branding;
                if (checkoutStringsViewModel != null) {
                    secondaryText = (String) checkoutStringsViewModel.secondaryButtonText.getValue();
                    // The view model's titleText LiveData holds a Branding, used only for the
                    // primary brand color that tints the primary button. These four values are
                    // read but not registered, so a later change to them reaches the views only on
                    // a pass with bit 4 or 8.
                    branding = (Branding) checkoutStringsViewModel.titleText.getValue();
                    primaryText = (String) checkoutStringsViewModel.primaryButtonText.getValue();
                    subtitle = (String) checkoutStringsViewModel.subtitleText.getValue();
                } else {
                    secondaryText = null;
                    branding = null;
                    primaryText = null;
                    subtitle = null;
                }
                brandColor = branding != null ? branding.getPrimaryBrandColor() : null;
            } else {
                secondaryText = null;
                brandColor = null;
                primaryText = null;
                subtitle = null;
            }
            LiveData liveData;
            if (checkoutStringsViewModel != null) {
                liveData = checkoutStringsViewModel.message;
            } else {
                liveData = null;
            }
            // Registering slot 0 on each matching pass keeps the observer on the current view
            // model's message; passing null drops the previous registration.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                message = (String) liveData.getValue();
            }
        } else {
            secondaryText = null;
            brandColor = null;
            primaryText = null;
            subtitle = null;
        }
        if ((flags & 12) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.primaryButton.setContentDescription(primaryText);
                this.secondaryButton.setContentDescription(secondaryText);
            }
            TextViewBindingAdapter.setText(this.primaryButton, primaryText);
            // A null brandColor, from a null view model or Branding, is passed as it is to
            // ViewUtils.setBackgroundTint.
            ViewUtils.setBackgroundTint(this.primaryButton, brandColor);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
        }
        if ((flags & 13) != 0) {
            // The titleText view shows the message value, not the Branding held by the view
            // model's titleText LiveData.
            TextViewBindingAdapter.setText(this.titleText, message);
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
            // Assigning instead of OR-ing replaces any pending bits with 8, which both masks
            // include, so the next pass rewrites every view.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    /** The checkout finish screen's layout. */
    public static BrandedButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkout_finish, root, attachToRoot);
    }
}
