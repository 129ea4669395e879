/*
 * Concrete search-bar binding. Each setter stores one value, sets its own dirty bit, notifies the
 * property change and requests a rebind. executeBindings then updates only the views whose masks
 * meet the pending bits: clear-button visibility and description, submit-button icon, text,
 * description and width, and the counter text. Bit 0x40 from invalidateAll is in every mask, so
 * the first pass after construction sets everything.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.library.support.ConnectivityHelper;
import app.library.support.ViewUtils;
import app.search.SearchMode;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class SearchButtonBinding extends SearchBarBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 label, 0x2 hint, 0x4 error, 0x8 enabled, 0x10 mode, 0x20 description, 0x40 full
     * invalidate; this class guards them with synchronized (this).
     */
    public long dirtyFlags;

    public SearchButtonBinding(View rootView) {
        // Eight slots, no included layouts.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, sViewsWithIds));
    }

    private SearchButtonBinding(View rootView, Object[] raw) {
        // Slot 0 is the ConstraintLayout root; slots 1 to 3 are tagged views (counter text, submit
        // button, clear button); slots 4 to 7 come from the id table.
        super(null, rootView, (ImageButton) raw[3], (View) raw[6], (RelativeLayout) raw[4], (View) raw[7], (SearchView) raw[5], (MaterialButton) raw[2], (TextView) raw[1]);
        // Overwritten with 0x40 by invalidateAll below.
        this.dirtyFlags = -1L;
        this.clearButton.setTag(null);
        ConstraintLayout root = (ConstraintLayout) raw[0];
        root.setTag(null);
        this.submitButton.setTag(null);
        this.counterText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldValue) {
        return false;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setMode(SearchMode searchMode) {
        this.mode = searchMode;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void setActionDescription(String text) {
        this.actionDescription = text;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void setErrorText(String text) {
        this.errorText = text;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void setHintText(String text) {
        this.hintText = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long rawFlags;
        synchronized (this) {
            rawFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.labelText;
        String hint = this.hintText;
        String error = this.errorText;
        Boolean enabled = this.enabledFlag;
        SearchMode searchMode = this.mode;
        String description = this.actionDescription;

        boolean isEnabled = false;
        Drawable iconDrawable = null;

        long enabledFlags = rawFlags & 0x48L;
        if (enabledFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset enabled value hides the clear
            // button.
            isEnabled = ViewDataBinding.safeUnbox(enabled);
        }

        long modeFlags = rawFlags & 0x50L;
        if (modeFlags != 0L) {
            // Only SearchMode.SEARCH picks the first drawable; any other mode, null included,
            // picks the second.
            boolean isSearchMode = (searchMode == SearchMode.SEARCH);
            if (modeFlags != 0L) {
                if (isSearchMode) {
                    rawFlags |= 256L;
                } else {
                    rawFlags |= 128L;
                }
            }
            Context context = this.submitButton.getContext();
            int resId = isSearchMode ? 2131230900 : 2131230946;
            iconDrawable = AppCompatResources.getDrawable(context, resId);
        }

        long descFlags = rawFlags & 0x60L;

        // Content descriptions are set only when ViewDataBinding.SDK_INT is at least 4.
        if ((rawFlags & 0x41L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.clearButton.setContentDescription(label);
        }

        if ((rawFlags & 0x48L) != 0L) {
            ViewUtils.setVisibleOrGone(this.clearButton, isEnabled);
        }

        if (descFlags != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.submitButton.setContentDescription(description);
        }

        if ((rawFlags & 0x50L) != 0L) {
            this.submitButton.setIcon(iconDrawable);
        }

        if ((rawFlags & 0x44L) != 0L) {
            MaterialButton btn = this.submitButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btn, "button");
            // A null error becomes an empty string. When ConnectivityHelper.isIconOnly is true the
            // button shows no text at all, so an error of "Retry" still gives "".
            if (error == null) {
                error = "";
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "text");
            String displayText = ConnectivityHelper.isIconOnly(btn.getContext()) ? "" : error;
            btn.setText(displayText);
        }

        // Runs only on a full invalidate. In icon-only mode the button's layout width becomes
        // dpToPx(48); otherwise the layout params are left as they are.
        if ((rawFlags & 0x40L) != 0L) {
            View btn = this.submitButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btn, "button");
            if (ConnectivityHelper.isIconOnly(btn.getContext())) {
                ViewGroup.LayoutParams params = btn.getLayoutParams();
                int padding = ConnectivityHelper.dpToPx(48);
                params.width = padding;
            }
        }

        if ((rawFlags & 0x42L) != 0L) {
            // The counter text displays the hint string.
            TextViewBindingAdapter.setText(this.counterText, hint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, since 0x40 alone already selects every block.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Four untagged views are found by id and placed in slots 4 to 7.
        sparseIntArray.put(2131362255, 4);
        sparseIntArray.put(2131362609, 5);
        sparseIntArray.put(2131362099, 6);
        sparseIntArray.put(2131362601, 7);
    }
}
