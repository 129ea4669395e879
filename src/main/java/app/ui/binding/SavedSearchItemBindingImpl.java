/*
 * Concrete saved-search row binding. The constructor maps the inflated views, clears their tags
 * and calls invalidateAll. executeBindings then writes the search's name into the title view and
 * puts the content description on the row's root button.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SavedSearchItemBindingImpl extends SavedSearchItemBinding3 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Guarded by this. Bit 4 from invalidateAll refreshes both outputs, and executeBindings also
     * tests bit 1 for the name and bit 2 for the description.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayoutButton button;

    static {
        viewsWithIds.put(2131361848, 2);
        viewsWithIds.put(2131362680, 3);
        viewsWithIds.put(2131362135, 4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String name;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedSearch savedSearch = this.savedSearch;
        String description = this.contentDescription;
        // Mask 5 is bits 1 and 4. A null savedSearch gives a null name, which is then set as the
        // title's text and description.
        if ((flags & 5) == 0 || savedSearch == null) {
            name = null;
        } else {
            name = savedSearch.getName();
        }
        // Mask 6 is bits 2 and 4. The description goes on the root button, not on the title.
        if ((flags & 6) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.button.setContentDescription(description);
            }
        }
        if ((flags & 5) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.titleText.setContentDescription(name);
            }
            TextViewBindingAdapter.setText(this.titleText, name);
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
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    public SavedSearchItemBindingImpl(View view) {
        // Five binding slots and no includes; viewsWithIds maps three view ids to slots 2 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, (IncludedLayouts) null, viewsWithIds));
    }

    private SavedSearchItemBindingImpl(View view, Object[] bindings) {
        super((DataBindingComponent) null, view, (ImageButton) bindings[2], (TextView) bindings[1]);
        // Slot 0 is the root view, typed as ConstraintLayoutButton, which receives the row's
        // content description.
        this.button = (ConstraintLayoutButton) bindings[0];
        this.button.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(view);
        invalidateAll();
    }
}
