/*
 * Binds a LoginViewModel to a form with two text inputs, a filter button, further buttons and a
 * toolbar. The filter button is enabled only when both inputs contain text and loading is not in
 * progress, and its tint switches between a brand colour and a disable colour on the same rule.
 * Source bits in dirtyFlags are: 0x1 loading LiveData, 0x2 view model, 0x4 second input text, 0x8
 * query input text, 0x10 full invalidation. Each pass clears them under the lock, adds derived
 * bits from the current input texts to a local copy, and updates each view group only when its
 * mask matches. The text watchers are attached only in a pass carrying 0x10, which only
 * invalidateAll sets here.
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

public final class SearchToolbarBinding2 extends SearchToolbarBinding {

    /**
     * Static table of seven view-id to index pairs, indices 10 through 16, filled once by the
     * static block.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // The PIN field's and the card field's text take part in the log-in button's state: a change rebinds.
    public InverseBindingListener textWatcher = () -> {
        // Wired to the query input. Marks bit 0x8 under the lock so the next pass recomputes the
        // button's enabled state and tint from both texts.
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        requestRebind();
    };

    public InverseBindingListener endIconWatcher = () -> {
        // Wired to the second input. Marks bit 0x4, which lies in both the text mask 0x1f and the
        // tint mask 0x1e.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        requestRebind();
    };

    public long dirtyFlags;

    static {
        viewsWithIds.put(2131362120, 10);
        viewsWithIds.put(2131362813, 11);
        viewsWithIds.put(2131361949, 12);
        viewsWithIds.put(2131362680, 13);
        viewsWithIds.put(2131362135, 14);
        viewsWithIds.put(2131362265, 15);
        viewsWithIds.put(2131362264, 16);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model's loading LiveData, is ever registered by executeBindings.
        if (localFieldId == 0) {
            return onChangeViewModelIsLoadingState((LiveData) object, fieldId);
        } else { return false; }
    }

    @Override
    public final void setViewModel(LoginViewModel loginViewModel) {
        mViewModel = loginViewModel;
        // Bit 0x2 covers the text, loading and button-state groups, and requestRebind schedules
        // the pass that applies them.
        synchronized (this) {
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
        // Every source bit makes the pass read the second input. The derived 0x40 or 0x20 is added
        // only to the local copy and guides the checks that follow.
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
        // Error text and loading state load for bit 0x1, 0x2 or 0x10, but the remaining texts only
        // for 0x2 or 0x10. A loading-only change therefore leaves those texts null and does not
        // apply them.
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
            // Registration at slot 0 makes later LiveData updates arrive in onFieldChange as bit
            // 0x1.
            updateLiveDataRegistration(0, isLoadingState);
            if (isLoadingState != null) {
                isLoadingValue = (Boolean) isLoadingState.getValue();
            } else {
                isLoadingValue = null;
            }
            // A null view model or a null LiveData value unboxes to false, so the form reads as
            // not loading.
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
        // The query text is checked only when the second input has text (0x40); otherwise
        // bothHaveText stays false.
        if ((dirtyFlags & 0x40L) != 0L) {
            CharSequence queryText = queryInput.getText();
            bothHaveText = (queryText != null ? queryText.length() : 0) > 0;
        } else {
            bothHaveText = false;
        }
        long bothFlags = dirtyFlags & 0x1fL;
        // 0x100 means both inputs are filled and 0x80 means they are not. 0x400 (brand colour) or
        // 0x200 (disable colour) is added only for sources in mask 0x1e, so a loading-only change
        // picks no colour.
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
        // needs 0x200, so at most one of the two is non-null.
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
            // A text-only pass skips the earlier loading block, so the LiveData is fetched and
            // registered again here. Without a view model the value falls back to isLoadingValue,
            // which is null and unboxes to false.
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
        // Example: with the second input already filled, typing into the query input sets 0x8,
        // which yields 0x40, bothHaveText true, 0x100 and 0x400, so the button's enabled state
        // follows the negated loading value and its tint is the primary brand colour. Clearing the
        // second input instead yields 0x20, 0x80 and 0x200, so the button is disabled and tinted
        // with the disable colour.
        if (enabledFlags == 0L || !bothHaveText) {
            enabled = false;
        }
        long tintFlags = dirtyFlags & 0x1eL;
        // Without a tint bit the tint is not reapplied; when only 0x200 was set, tintColor keeps
        // the disable colour.
        if (tintFlags != 0L) {
            if (bothHaveText) {
                tintColor = brandColor;
            }
        } else {
            tintColor = null;
        }

        // View-model texts, hints, title, dismiss action and input type are applied for bit 0x2 or
        // 0x10 only. Content descriptions need SDK_INT of at least 4, and the input type needs at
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

        // The loading display and error text go to the filter button whenever the loading group is
        // set, independent of the enabled update.
        if ((dirtyFlags & 0x13L) != 0L) {
            LoadingButtonHelper.setLoading(this.filterButton, isLoading, errorText);
        }

        // Watchers and the heading mark are applied only in a full pass, once per invalidateAll,
        // so text changes do not attach them again.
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
            // 0x10 matches every group mask, so the next pass rebinds all views and attaches the
            // text watchers.
            dirtyFlags = 0x00000010L;
        }
        notifyChange();
        requestRebind();
    }

    public SearchToolbarBinding2(DataBindingComponent bindingComponent, View root, ImageButton clearButton, MaterialButton searchButton, MaterialButton filterButton, View divider, MaterialButton submitButton, TextInputEditText queryInput, TextInputLayout queryLayout, Toolbar toolbar, TextInputEditText secondInput, TextInputLayout secondLayout) {
        super(bindingComponent, root, clearButton, searchButton, filterButton, divider, submitButton, queryInput, queryLayout, toolbar, secondInput, secondLayout);
    }

    private boolean onChangeViewModelIsLoadingState(LiveData isLoadingState, int fieldId) {
        // Field id 0 sets bit 0x1 so the loading display and the enabled state are recomputed;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }
}
