/*
 * Binds a HeaderItem to a row of two text views inside a RelativeLayout, sizing the row from the
 * item's size attributes. Nothing is observed, so a pass runs only when bit 2 (set by
 * invalidateAll) or bit 1 is set, both admitted by mask 3. Each pass sets the container's top
 * margin and padding from dimension resources chosen by enum values, then sets the label and value
 * texts.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import kotlin.NoWhenBranchMatchedException;
import app.borrowing.HeaderItem;
import app.borrowing.SizeAttributes;
import app.ui.webview.ViewUtilsKt;

public final class SizedLabelBinding extends TwoTextBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public final RelativeLayout container;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        // The icon view has an id but no binding tag, so it takes slot 3 of the four slots.
        viewIdMap.put(2131362096, 3);
    }

    public SizedLabelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_ID_MAP));
    }

    private SizedLabelBinding(View view, Object[] bindings) {
        // Slots 1 and 2 are the text and description views the superclass keeps; slot 0 is the
        // root layout.
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        ImageView iconView = (ImageView) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.container = relativeLayout;
        relativeLayout.setTag(null);
        this.text.setTag(null);
        this.description.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        SizeAttributes shelfRow;
        String subtitle;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderItem shelfItem2 = this.model;
        long changed = dirtyFlags & 3;
        // With a null model the values stay null while the layout code below still runs for a
        // nonzero mask.
        if (changed != 0 && shelfItem2 != null) {
            shelfRow = shelfItem2.sizeAttributes;
            subtitle = shelfItem2.value;
            title = shelfItem2.label;
        } else {
            shelfRow = null;
            subtitle = null;
            title = null;
        }
        if (changed != 0) {
            RelativeLayout container2 = this.container;
            Intrinsics.checkNotNullParameter(container2, "<this>");
            // The null check rejects a null sizeAttributes before any view is changed.
            Intrinsics.checkNotNullParameter(shelfRow, "sizeAttributes");
            // Top margin and vertical padding follow the row's size attributes
            Resources resources = container2.getResources();
            int marginRes;
            // Each margin size maps to its own dimension resource; the default branch, as in an
            // exhaustive Kotlin when, throws for an unmapped value.
            switch (shelfRow.margin) {
                case NONE:
                    marginRes = 2131165283;
                    break;
                case SMALL:
                    marginRes = 2131165285;
                    break;
                case REGULAR:
                    marginRes = 2131165284;
                    break;
                case LARGE:
                    marginRes = 2131165282;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ViewUtilsKt.setTopMargin(container2, resources.getDimensionPixelSize(marginRes));
            // Horizontal padding is one fixed dimension on both sides; only the vertical padding
            // depends on the row.
            int horizontalPadding = container2.getResources().getDimensionPixelSize(2131165281);
            Resources paddingResources = container2.getResources();
            int paddingRes;
            switch (shelfRow.padding) {
                case SMALL:
                    paddingRes = 2131165287;
                    break;
                case REGULAR:
                    paddingRes = 2131165286;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int verticalPadding = paddingResources.getDimensionPixelSize(paddingRes);
            // Example: with padding REGULAR, the same vertical size goes to top and bottom while
            // left and right get the fixed horizontal size.
            container2.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            TextViewBindingAdapter.setText(this.text, title);
            TextViewBindingAdapter.setText(this.description, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because mask 3 covers it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
