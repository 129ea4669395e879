/*
 * Binds a LoginViewModel to two text inputs, several buttons and a toolbar, and keeps the filter
 * button's enabled state and tint in step with whether both inputs hold text and whether loading
 * is in progress. Change sources set bits in dirtyFlags: loading LiveData 0x1, view model 0x2,
 * second input text 0x4, query input text 0x8, full invalidation 0x10. executeBindings takes and
 * clears those bits under the lock and derives higher bits in a local copy from the current input
 * texts. It reads the view model only for the groups that need it and applies each view update
 * only when that update's group is set. The text watchers are attached only in a pass that carries
 * 0x10, which only invalidateAll sets here.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.images.LoadingButtonHelper;
import login.LoginViewModel;
import app.ui.navigation.DismissAction;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class SearchBarBinding2 extends SearchToolbarBinding {

    /**
     * Static table of view-id to index pairs, filled once by the static block.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // The PIN field's and the card field's text take part in the log-in button's state: a change rebinds.
    public InverseBindingListener textWatcher = () -> {
        // Attached to the query input. Marks bit 0x8 under the lock so the next pass re-reads both
        // input texts and recomputes the button's enabled state and tint.
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        requestRebind();
    };

    public InverseBindingListener endIconWatcher = () -> {
        // Attached to the second input. Marks bit 0x4, which, like 0x8, falls in both the text
        // mask 0x1f and the tint mask 0x1e.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        requestRebind();
    };

    public long dirtyFlags;

    static {
        viewsWithIds.put(2131362340, 10);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model's loading LiveData, the only slot executeBindings registers.
        if (localFieldId == 0) {
            return onChangeViewModelIsLoadingState((LiveData) object, fieldId);
        } else { return false; }
    }

    @Override
    public final void setViewModel(LoginViewModel loginViewModel) {
        mViewModel = loginViewModel;
        synchronized (this) {
            // Bit 0x2 selects the text, loading and button-state groups for the next pass, and
            // requestRebind schedules that pass.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(100);
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = mViewModel;

        // 0x40 / 0x20: whether the second input currently has text
        long textFlags = dirtyFlags & 0x1fL;
        boolean secondHasText;
        // Any source bit makes the pass read the second input. The derived 0x40 or 0x20 exists
        // only in the local copy and steers the checks below, so it is never seen by
        // hasPendingBindings.
        if (textFlags != 0L) {
            CharSequence secondText = secondInput.getText();
            secondHasText = (secondText != null ? secondText.length() : 0) > 0;
            if (textFlags != 0L) {
                if (secondHasText) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            secondHasText = false;
        }

        String termsText;
        String dismissText;
        int inputType;
        String toolbarTitle;
        String titleText;
        String privacyText;
        String signUpText;
        String errorText;
        LiveData isLoadingState;
        Boolean isLoadingValue;
        boolean isLoading;
        // Loading state and error text need bit 0x1, 0x2 or 0x10. The other view-model texts need
        // 0x2 or 0x10, so a loading change alone leaves them null, and they are not applied in
        // that pass.
        if ((dirtyFlags & 0x13L) != 0L) {
            if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
                termsText = (String) viewModel.termsText.getValue();
                dismissText = (String) viewModel.dismissText.getValue();
                inputType = ((Number) viewModel.inputType.getValue()).intValue();
                toolbarTitle = (String) viewModel.toolbarTitle.getValue();
                titleText = (String) viewModel.titleText.getValue();
                privacyText = (String) viewModel.privacyText.getValue();
                signUpText = (String) viewModel.signUpText.getValue();
            } else {
                inputType = 0;
                termsText = null;
                toolbarTitle = null;
                dismissText = null;
                titleText = null;
                privacyText = null;
                signUpText = null;
            }
            if (viewModel != null) {
                errorText = (String) viewModel.errorText.getValue();
                isLoadingState = viewModel.isLoadingState;
            } else {
                errorText = null;
                isLoadingState = null;
            }
            // Registers the LiveData at slot 0 so its later updates reach onFieldChange and set
            // bit 0x1.
            updateLiveDataRegistration(0, isLoadingState);
            if (isLoadingState != null) {
                isLoadingValue = (Boolean) isLoadingState.getValue();
            } else {
                isLoadingValue = null;
            }
            // safeUnbox turns a null value into false, so a missing view model or an unset value
            // reads as not loading.
            isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
        } else {
            inputType = 0;
            isLoading = false;
            termsText = null;
            toolbarTitle = null;
            dismissText = null;
            titleText = null;
            privacyText = null;
            signUpText = null;
            errorText = null;
            isLoadingState = null;
            isLoadingValue = null;
        }

        boolean bothHaveText;
        // The query input is read only when the second input has text (0x40); otherwise
        // bothHaveText stays false without reading it.
        if ((dirtyFlags & 0x40L) != 0L) {
            CharSequence queryText = queryInput.getText();
            bothHaveText = (queryText != null ? queryText.length() : 0) > 0;
        } else {
            bothHaveText = false;
        }
        long bothFlags = dirtyFlags & 0x1fL;
        // 0x100 marks both inputs filled, so the button may be enabled, and 0x80 marks the
        // opposite. 0x400 or 0x200 selects the brand or the disable colour, and is set only for
        // non-loading sources (mask 0x1e).
        if (bothFlags != 0L) {
            if (!secondHasText) {
                bothHaveText = false;
            }
            if (bothFlags != 0L) {
                if (bothHaveText) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (bothHaveText) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            bothHaveText = false;
        }

        String brandColor;
        String tintColor;
        boolean enabled;
        // Branding is read only when a colour bit is set. brandColor needs 0x400 and tintColor
        // needs 0x200, and since only one of them is set per pass, at most one of the two is
        // non-null.
        if ((dirtyFlags & 0x700L) != 0L) {
            if ((dirtyFlags & 0x600L) != 0L) {
                Branding branding;
                if (viewModel != null) {
                    branding = (Branding) viewModel.branding.getValue();
                } else {
                    branding = null;
                }
                brandColor = (dirtyFlags & 0x400L) != 0L && branding != null ? branding.getPrimaryBrandColor() : null;
                tintColor = (dirtyFlags & 0x200L) != 0L && branding != null ? branding.getDisableColor() : null;
            } else {
                tintColor = null;
                brandColor = null;
            }
            // Fetches and registers the loading LiveData again, because a text-only pass skips the
            // block that loaded it. With a null view model it falls back to isLoadingValue, which
            // is then null and unboxes to false.
            if ((dirtyFlags & 0x100L) != 0L) {
                if (viewModel != null) {
                    isLoadingState = viewModel.isLoadingState;
                }
                updateLiveDataRegistration(0, isLoadingState);
                isLoading = ViewDataBinding.safeUnbox(isLoadingState != null ? (Boolean) isLoadingState.getValue() : isLoadingValue);
                enabled = !isLoading;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
            tintColor = null;
            brandColor = null;
        }

        long enabledFlags = dirtyFlags & 0x1fL;
        // Example: the second input holds text and the user types into the query input. Bit 0x8
        // yields 0x40, the query read makes bothHaveText true, and 0x100 and 0x400 follow, so
        // enabled is the negated loading value and the tint is the primary brand colour. With the
        // second input empty the pass yields 0x20, 0x80 and 0x200, so the button is disabled and
        // tinted with the disable colour.
        if (enabledFlags == 0L || !bothHaveText) {
            enabled = false;
        }
        long tintFlags = dirtyFlags & 0x1eL;
        // A loading-only pass (0x1) has no tint bits, so the button's tint is not reapplied.
        if (tintFlags != 0L) {
            if (bothHaveText) {
                tintColor = brandColor;
            }
        } else {
            tintColor = null;
        }

        // Texts, hints, title, dismiss action and input type are applied only in a view-model or
        // full pass. Content descriptions need SDK_INT of at least 4, and the input type needs at
        // least 3.
        if ((dirtyFlags & 0x12L) != 0L) {
            int sdkInt = ViewDataBinding.SDK_INT;
            if (sdkInt >= 4) {
                this.clearButton.setContentDescription(dismissText);
                this.searchButton.setContentDescription(signUpText);
                this.filterButton.setContentDescription(errorText);
                this.submitButton.setContentDescription(titleText);
                this.queryInput.setContentDescription(privacyText);
                this.secondInput.setContentDescription(termsText);
            }
            TextViewBindingAdapter.setText(this.searchButton, signUpText);
            TextViewBindingAdapter.setText(this.submitButton, titleText);
            this.queryLayout.setHint(privacyText);
            this.toolbar.setTitle(toolbarTitle);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
            this.secondLayout.setHint(termsText);
            if (sdkInt >= 3) {
                this.queryInput.setInputType(inputType);
            }
        }

        if (enabledFlags != 0L) {
            this.filterButton.setEnabled(enabled);
        }

        if (tintFlags != 0L) {
            ViewUtils.setBackgroundTint(this.filterButton, tintColor);
        }

        // The loading display and error text reach the filter button whenever the loading group is
        // set, separately from the enabled check above.
        if ((dirtyFlags & 0x13L) != 0L) {
            LoadingButtonHelper.setLoading(this.filterButton, isLoading, errorText);
        }

        // Only a full pass attaches the two text watchers and marks the toolbar title as a
        // heading, so they are set once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, textWatcher);
            ViewUtils.markTitleAsHeading(this.toolbar);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, endIconWatcher);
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
            // 0x10 falls inside every group mask, so the next pass rebinds all views and attaches
            // the watchers.
            dirtyFlags = 0x00000010L;
        }
        notifyChange();
        requestRebind();
    }

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root, ImageButton clearButton, MaterialButton searchButton, MaterialButton filterButton, View divider, MaterialButton submitButton, TextInputEditText queryInput, TextInputLayout queryLayout, Toolbar toolbar, TextInputEditText secondInput, TextInputLayout secondLayout) {
        super(bindingComponent, root, clearButton, searchButton, filterButton, divider, submitButton, queryInput, queryLayout, toolbar, secondInput, secondLayout);
    }

    private boolean onChangeViewModelIsLoadingState(LiveData isLoadingState, int fieldId) {
        // Only field id 0 is treated as a change. It sets bit 0x1, so the loading display and the
        // button's enabled state are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }
}
