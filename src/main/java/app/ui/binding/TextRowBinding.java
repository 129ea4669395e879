/*
 * Binds a header row: HeaderItem.title becomes both the row text and the root layout's content
 * description. The binding maps its two views itself and starts fully dirty, so its first pass
 * runs on the next rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.branch.location.HeaderItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextRowBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public HeaderItem model;
    public final TextView textView;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    public TextRowBinding(View view) {
        // mapBindings fills a 2-slot array: slot 0 is the root layout and slot 1 the text.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // The views are looked up once and then handed to the base constructor.
    private TextRowBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.textView = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views; setRootTag
        // then links this binding to the root.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 above with bit 2.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderItem headerItem = this.model;
        long j2 = j & 3L;
        String locationTitle;
        // A null model clears both the text and the description.
        if (j2 != 0L && headerItem != null) {
            locationTitle = headerItem.title;
        } else {
            locationTitle = null;
        }
        if (j2 != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.rootLayout.setContentDescription(locationTitle);
            }
            TextViewBindingAdapter.setText(this.textView, locationTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
