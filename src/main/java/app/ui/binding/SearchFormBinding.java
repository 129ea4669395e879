/*
 * Binds a text-input form. The view model supplies the title, hint, subtitle and button label, and
 * its isLoading LiveData drives the progress bar. The field's text together with the loading state
 * decides whether the submit button is enabled and which branding color tints it. onFieldChange
 * sets bit 1 when isLoading changes, the text watcher sets bit 4, and invalidateAll sets bit 8.
 * executeBindings then adds derived bits (0x10 or 0x20 for empty or non-empty text, 0x40 or 0x80
 * for disabled or enabled) and runs only the blocks whose masks match.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.ui.navigation.DismissAction;
import app.onboarding2.SearchViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFormBinding extends TextInputScreenBinding {
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    // The field's text decides whether the button is enabled: a change rebinds.
    public InverseBindingListener bottomBarHandler = () -> {
        synchronized (this) {
            // Bit 4 flags only the input, so the next pass recomputes hasText and the button but
            // leaves the texts under mask 0xa alone.
            this.dirtyFlags |= 4L;
        }
        requestRebind();
    };
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int field, Object object, int fieldId) {
        // Slot 0 is the isLoading LiveData registered in executeBindings; fieldId 0, a value
        // change, is recorded as bit 1.
        if (field == 0) {
            final LiveData localData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel viewModel = this.viewModel;
        // Mask 0xf covers every source bit, so any change re-evaluates the input text.
        long inputDirty = flags & 0xfL;
        boolean buttonEnabled = false;
        int hasText;
        if (inputDirty != 0L) {
            CharSequence text = this.inputField.getText();
            if ((text != null ? text.length() : 0) > 0) {
                hasText = 1;
            } else {
                hasText = 0;
            }
            if (inputDirty != 0L) {
                if (hasText != 0) {
                    // Example: after typing "abc" the length is 3, so bit 0x20 is added and the
                    // loading state is checked below; an empty field adds bit 0x10 instead.
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        } else {
            hasText = 0;
        }
        String title;
        String buttonText;
        String messageText;
        String hintText;
        LiveData loadingData;
        Boolean loading;
        boolean isLoading;
        if ((flags & 0xbL) != 0L) {
            // The strings are read only when bit 2 or 8 is set; on a loading-only or text-only
            // change they stay null but are also never applied.
            if ((flags & 0xaL) != 0L && viewModel != null) {
                title = viewModel.getTitle();
                buttonText = viewModel.getPrimaryButton();
                messageText = viewModel.getSubtitle();
                hintText = (String) viewModel.hintText.getValue();
            } else {
                title = null;
                messageText = null;
                hintText = null;
                buttonText = null;
            }
            if (viewModel != null) {
                loadingData = viewModel.isLoading;
            } else {
                loadingData = null;
            }
            // Registering slot 0 makes later isLoading changes reach onFieldChange; when there is
            // no view model, null removes any observer at that slot.
            updateLiveDataRegistration(0, loadingData);
            if (loadingData != null) {
                loading = (Boolean) loadingData.getValue();
            } else {
                loading = null;
            }
            isLoading = ViewDataBinding.safeUnbox(loading);
        } else {
            title = null;
            messageText = null;
            hintText = null;
            buttonText = null;
            loadingData = null;
            loading = null;
            isLoading = false;
        }
        boolean notLoading;
        if ((flags & 0x20L) != 0L) {
            if (viewModel != null) {
                // Repeats the registration for non-empty text, so isLoading is still observed when
                // mask 0xb did not match, as on a text-only change (flags 0x4 plus 0x20).
                loadingData = viewModel.isLoading;
            }
            updateLiveDataRegistration(0, loadingData);
            isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loading);
            notLoading = !isLoading;
        } else {
            notLoading = false;
        }
        long enabledDirty = flags & 0xfL;
        if (enabledDirty != 0L) {
            // The button is enabled only while there is input and nothing is loading.
            if (hasText != 0) {
                buttonEnabled = notLoading;
            }
            if (enabledDirty != 0L) {
                if (buttonEnabled) {
                    // Trace of a full rebind with an empty field: hasText is 0, buttonEnabled
                    // stays false, bit 0x40 is set and the disabled color is chosen below.
                    flags |= 0x80L;
                } else {
                    flags |= 0x40L;
                }
            }
        }
        String primaryColor;
        String disabledColor;
        if ((flags & 0xc0L) != 0L) {
            Branding branding;
            if (viewModel != null) {
                branding = (Branding) viewModel.branding.getValue();
            } else {
                branding = null;
            }
            // Each color is fetched only for the state its bit marks; a null branding leaves the
            // tint null.
            primaryColor = (flags & 0x80L) != 0L && branding != null ? branding.getPrimaryBrandColor() : null;
            disabledColor = (flags & 0x40L) != 0L && branding != null ? branding.getDisableColor() : null;
        } else {
            disabledColor = null;
            primaryColor = null;
        }
        long tintDirty = flags & 0xfL;
        String buttonTint;
        if (tintDirty != 0L) {
            buttonTint = buttonEnabled ? primaryColor : disabledColor;
        } else {
            buttonTint = null;
        }

        if ((0xaL & flags) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.inputField.setContentDescription(hintText);
                this.errorText.setContentDescription(messageText);
                this.submitButton.setContentDescription(buttonText);
                this.toolbar.setContentDescription(title);
            }

            this.inputLayout.setHint(hintText);
            TextViewBindingAdapter.setText(this.errorText, messageText);
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
            this.toolbar.setTitle(title);

            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
        }

        if ((8L & flags) != 0L) {
            // The watcher is attached once per full invalidation; its handler feeds each edit back
            // as bit 4.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, bottomBarHandler);

            ViewUtils.markTitleAsHeading(this.toolbar);
        }

        if (tintDirty != 0L) {
            this.submitButton.setEnabled(buttonEnabled);
            ViewUtils.setBackgroundTint(this.submitButton, buttonTint);
        }

        if ((flags & 0xbL) != 0L) {
            // Progress visibility is updated whenever bit 1, 2 or 8 is dirty.
            ViewUtils.setVisibleOrGone(this.progressBar, isLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 8L;
        }
        requestRebind();
    }

    public SearchFormBinding(DataBindingComponent bindingComponent, View view, TextInputEditText inputField,
                             TextInputLayout inputLayout, TextView errorText, MaterialButton submitButton,
                             ProgressBar progressBar, Toolbar toolbar) {
        super(bindingComponent, view, inputField, inputLayout, errorText, submitButton, progressBar, toolbar);
    }

    static {
        // Maps one layout view id to slot 7 of the binding array.
        indexByViewId.put(2131361966, 7);
    }
}
