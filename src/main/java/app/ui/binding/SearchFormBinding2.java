/*
 * Binds a search form with a text input, its hint layout, a cancel button and a submit button
 * whose label, hint and descriptions come from the SearchViewModel's LiveData values. The submit
 * button is enabled only when the input holds text. Its tint is the brand's primary colour in that
 * case, or the brand's disable colour otherwise. executeBindings turns the text check into an
 * extra local bit (0x10 for text, 0x8 for empty) to choose which colour to read. setViewModel sets
 * bit 0x1, and invalidateAll sets 0x4, which also installs the text watcher delegate.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.BindingAdapters;
import app.library.support.ViewUtils;
import app.search.SearchViewModel;

/**
 * Layout binding implementation class
 *
 * Holds binding data and view model for a search form
 *
 */
public final class SearchFormBinding2
		extends ViewDataBinding {
    public static final int FORM_FLAGS = 0x0;
    public final MaterialButton cancelButton;
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public SearchViewModel viewModel;
    /**
     * Handed to BindingAdapters.setDelegate for the input field when bit 0x4 is set.
     */
    public com.google.android.material.internal.c_2 textWatcherHolder;
    /**
     * Starts at zero, so nothing is bound until setViewModel or invalidateAll sets a bit.
     */
    public long dirtyFlags;

	public SearchFormBinding2(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View view, @NonNull final MaterialButton button, @NonNull final MaterialButton editText,
                              @NonNull final TextInputEditText textView, @NonNull final TextInputLayout textInputLayout4) {
        // Reserves no observable field slots. LiveData values are read with getValue but not
        // observed, so the form shows them as of the last rebind.
        super(bindingComponent, view, 0);
        this.cancelButton = button;
        this.submitButton = editText;
        this.inputField = textView;
        this.inputLayout = textInputLayout4;
    }

	@Override
	public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int position) {
		return false;

	}

	public void setViewModel(@Nullable final SearchViewModel bindingItem) {
        this.viewModel = bindingItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property id 100 is reported to observers before the rebind is requested.
        notifyPropertyChanged(100);
        notifyChange();
        requestRebind();
    }

	public void executeBindings() {
        String placeholder = null;
        String submitColor = null;
        String disableColor = null;
        String cancellation = null;
        long dirtyFlags = 0;
        boolean text1 = false;
        String enabledColor = null;
        String activeText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel searchData = this.viewModel;
        long dirtyFlagsOrMasked2 = (dirtyFlags & 0x7);
        if (dirtyFlagsOrMasked2 != 0) {
            // A null or empty input counts as empty. For example, "ab" has length 2, so text1 is
            // true and bit 0x10 is added; the extra bit lives only in this local copy.
            CharSequence text = this.inputField.getText();
            text1 = ((text != null ? text.length() : 0) > 0);
            if (dirtyFlagsOrMasked2 != 0) {
                if (text1) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
        }
        long dirtyFlagsOrMasked0 = 0;
        // Mask 0x5 means the labels and hint are read for bit 0x1 or 0x4.
        dirtyFlagsOrMasked0 = (dirtyFlags & 0x5);
        // A null model leaves the texts null, which clears the button label and the hint.
        if ((dirtyFlagsOrMasked0 != 0) && (searchData != null)) {
            activeText = (String) searchData.hintText.getValue();
            cancellation = (String) searchData.cancelText.getValue();
            placeholder = (String) searchData.submitText.getValue();
        }
        // Mask 0x18 matches on every pass that had any of bits 0x1 to 0x4, because exactly one of
        // 0x8 or 0x10 was added. Only the colour that will be used is fetched.
        if ((dirtyFlags & 0x18) != 0) {
            Branding brand = null;
            if (searchData != null) {
                brand = (Branding) searchData.branding.getValue();
            }
            if ((dirtyFlags & 0x8) != 0) {
                if (brand != null) {
                    disableColor = brand.getDisableColor();
                }
            }
            if ((dirtyFlags & 0x10) != 0) {
                if (brand != null) {
                    enabledColor = brand.getPrimaryBrandColor();
                }
            }
        }
        long dirtyFlagsOrMasked1 = (dirtyFlags & 0x7);
        if (dirtyFlagsOrMasked1 != 0) {
            // With empty input and a brand, submitColor is that brand's disable colour; a null
            // brand gives null.
            submitColor = text1 ? enabledColor : disableColor;
        }
        if (dirtyFlagsOrMasked0 != 0) {
			if (SDK_INT >= 4) {
                this.cancelButton.setContentDescription(cancellation);
                this.submitButton.setContentDescription(placeholder);
                this.inputField.setContentDescription(activeText);
			}
			TextViewBindingAdapter.setText(this.submitButton, placeholder);
			this.inputLayout.setHint(activeText);
		}
        // Mask 0x6 covers 0x2 and 0x4. After setViewModel alone the flags are 0x1 plus 0x8 or
        // 0x10, and none of those is in 0x6, so the enabled state is not recomputed.
        if ((dirtyFlags & 0x6) != 0) {
            this.submitButton.setEnabled(text1);
        }
        if (dirtyFlagsOrMasked1 != 0) {
            ViewUtils.setBackgroundTint(this.submitButton, submitColor);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // The delegate is installed from textWatcherHolder as it stands at this moment.
            BindingAdapters.setDelegate(this.inputField, this.textWatcherHolder);
        }
    }

	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

	public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside masks 0x7, 0x5 and 0x6, so every view in the form rebinds and the
            // delegate is installed.
            this.dirtyFlags = 0x4L;
        }
        notifyChange();
        requestRebind();
    }

}
