/*
 * Binds two strings to one MaterialButton. labelText is handed to ViewUtils.setBackgroundTint, and
 * colorValue is parsed into the text color. Bit 4, set by invalidateAll, refreshes both, while
 * bits 2 and 1 refresh them separately.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;
import app.library.support.ViewUtils;

public final class ItemTitleBindingImpl extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public String labelText;
    public String colorValue;
    public long dirtyFlags;
    public final MaterialButton actionButton;

    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View view, MaterialButton materialButton) {
        // Zero observable slots, so onFieldChange has no change to record.
        super(bindingComponent, view, 0);
        this.actionButton = materialButton;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.colorValue;
        String str2 = this.labelText;
        long j3 = j2 & 5;
        // Mask 6 is bits 2 and 4, so the tint is applied on a labelText change or a full rebind.
        if ((j2 & 6) != 0) {
            ViewUtils.setBackgroundTint(this.actionButton, str2);
        }
        // colorValue must then be a string Color.parseColor accepts, such as "#RRGGBB", or parsing
        // throws.
        if (j3 != 0) {
            Intrinsics.checkNotNullParameter(this.actionButton, "<this>");
            this.actionButton.setTextColor(Color.parseColor(str));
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
            // Bit 4 lies in both masks, 5 and 6, so one full invalidation applies both the tint
            // and the text color.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
