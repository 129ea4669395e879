/*
 * Binds a detail panel from five values: owner name, expiry date, barcode text, an enabled flag
 * and an expired flag. Each setter stores its value, ORs in its own dirty bit, notifies a bindable
 * property id and requests a rebind. executeBindings snapshots the bits and updates only the views
 * whose masks intersect them. Bit 0x40 belongs to every mask, so the starting value -1L and
 * invalidateAll both refresh everything. The detail layout is visible only when isExpired is true,
 * and its top margin is one of two dimensions chosen by isEnabled.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import app.library.support.ViewUtils;
import app.ui.webview.ViewUtilsKt;

public final class DetailBinding extends ViewDataBinding {
    /**
     * expiryDate, barcodeText and ownerName have no setters here, so assigning them marks nothing
     * dirty. They reach the views on the next pass that has their bit set, or bit 0x40. Those bits
     * are 0x10, 0x20 and 0x04, judging by the masks 0x50, 0x60 and 0x44.
     */
    public String expiryDate;
    public String barcodeText;
    public String ownerName;
    public Boolean isEnabled;
    public Boolean isExpired;
    public final LinearLayout headerLayout;
    public final LinearLayout detailLayout;
    public final TextView barcodeLabel;
    public final TextView ownerLabel;
    public long dirtyFlags;
    public final TextView statusText;

    public DetailBinding(View view) {
        // mapBindings gathers the 5 tagged views into an array indexed by slot. The private
        // constructor reads that array by the fixed slot numbers.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private DetailBinding(View view, Object[] bindings) {
        super(null, view, 0);
        headerLayout = (LinearLayout) bindings[3];
        detailLayout = (LinearLayout) bindings[0];
        barcodeLabel = (TextView) bindings[2];
        ownerLabel = (TextView) bindings[1];

        // With every bit set, the first executeBindings writes all views even before any setter
        // runs.
        this.dirtyFlags = -1L;
        headerLayout.setTag(null);
        detailLayout.setTag(null);
        statusText = (TextView) bindings[4];
        statusText.setTag(null);
        barcodeLabel.setTag(null);
        ownerLabel.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean expired = this.isExpired;
        String owner = this.ownerName;
        Boolean enabled = this.isEnabled;
        String expiry = this.expiryDate;
        String barcode = this.barcodeText;

        // 0x43 covers refresh (bit 1), setIsExpired (bit 2) and invalidateAll (0x40). Any of these
        // adds 0x400, which makes the expired flag get unboxed below.
        long visibilityFlags = flags & 0x43L;
        boolean visible = false;
        int checkExpired;
        if (visibilityFlags != 0L) {
            checkExpired = 1;
            if (visibilityFlags != 0L) {
                flags |= 0x400L;
            }
        } else {
            checkExpired = 0;
        }

        long marginFlags = flags & 0x48L;
        float margin;
        if (marginFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a null isEnabled takes the second
            // dimension.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (marginFlags != 0L) {
                flags |= enabledValue ? 256L : 128L;
            }

            Resources resources;
            int dimenId;
            if (enabledValue) {
                resources = detailLayout.getResources();
                dimenId = 2131165447;
            } else {
                resources = detailLayout.getResources();
                dimenId = 2131166263;
            }
            margin = resources.getDimension(dimenId);
        } else {
            margin = 0.0F;
        }

        long expiryFlags = flags & 0x50L;
        long barcodeFlags = flags & 0x60L;
        // Trace: setIsExpired(TRUE) sets bit 2, which matches 0x43 and adds 0x400, so expiredValue
        // and visible are both true and the layout is shown. A null isExpired unboxes to false and
        // the layout becomes gone.
        boolean expiredValue = (0x400L & flags) != 0L ? ViewDataBinding.safeUnbox(expired) : false;
        long detailFlags = 0x43L & flags;
        if (detailFlags != 0L && checkExpired != 0) {
            visible = expiredValue;
        }

        if ((0x44L & flags) != 0L) {
            // Content descriptions are set only on SDK level 4 and up.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.headerLayout.setContentDescription(owner);
            }

            TextViewBindingAdapter.setText(this.statusText, owner);
        }

        if ((flags & 0x48L) != 0L) {
            LinearLayout layout = this.detailLayout;
            Intrinsics.checkNotNullParameter(layout, "viewGroup");
            // The cast truncates, so a dimension of 12.5 px gives a 12 px top margin.
            ViewUtilsKt.setTopMargin(layout, (int) margin);
        }

        if (detailFlags != 0L) {
            ViewUtils.setVisibleOrGone(this.detailLayout, visible);
        }

        if (barcodeFlags != 0L) {
            TextViewBindingAdapter.setText(this.barcodeLabel, barcode);
        }

        if (expiryFlags != 0L) {
            TextViewBindingAdapter.setText(this.ownerLabel, expiry);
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
            // 0x40 is part of every mask tested in executeBindings (0x43, 0x44, 0x48, 0x50, 0x60),
            // so the next pass rewrites every view.
            this.dirtyFlags = 64L;
        }

        requestRebind();
    }

    public final void setIsEnabled(Boolean enabled) {
        this.isEnabled = enabled;
        synchronized (this) {
            // Bit 8 is matched only by mask 0x48, so a change to isEnabled recomputes just the top
            // margin.
            this.dirtyFlags |= 8L;
        }

        notifyPropertyChanged(12);
        requestRebind();
    }

    // Flags bindable property 50 as changed; no value is stored for it.
    public final void refresh() {
        synchronized (this) {
            // Bit 1 falls in mask 0x43, so the visibility is recomputed from whatever isExpired
            // currently holds.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(50);
        requestRebind();
    }

    public final void setIsExpired(Boolean expired) {
        this.isExpired = expired;
        synchronized (this) {
            // Bit 2 is matched only by mask 0x43, so only the detail layout's visibility is
            // recomputed.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(51);
        requestRebind();
    }
}
