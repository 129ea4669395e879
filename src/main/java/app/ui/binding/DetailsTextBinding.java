/*
 * Binds one opening-hours row from a HoursItems model: a title, a subtitle, and the bottom margin
 * of the surrounding layout. Bit 1 of dirtyFlags is read together with bit 2, which only
 * invalidateAll sets. There are no observable fields, so changes reach the views only through a
 * rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.branch.location.HoursItems;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.webview.ViewUtilsKt;

public final class DetailsTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public HoursItems model;
    public long dirtyFlags;
    public final TextView titleView;
    public final LinearLayout detailsLayout;
    public final TextView subtitleView;

    static {
        DEFAULT_ID = 0;
    }

    public DetailsTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, LinearLayout linearLayout, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.detailsLayout = linearLayout;
        this.subtitleView = textView2;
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
        HoursItems hoursItems = this.model;
        // Mask 3 covers bit 1 and the full-rebind bit 2.
        long j2 = j & 3L;
        int i = 0;
        Integer num = null;
        String str2 = null;
        String str;
        if (j2 != 0L) {
            // A null model clears both texts.
            if (hoursItems != null) {
                str2 = hoursItems.name;
                str = hoursItems.time;
                num = hoursItems.bottomMargin;
            } else {
                str2 = null;
                str = null;
            }
            // A null bottomMargin leaves i at 0.
            if (num != null) {
                i = num;
            }
        } else {
            str = null;
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, str2);
            LinearLayout linearLayout = this.detailsLayout;
            // checkNotNullParameter throws NullPointerException if detailsLayout is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "<this>");
            // bottomMargin is treated as a dimension resource id. It is converted to pixels with
            // the current Resources and then set as the layout's bottom margin.
            ViewUtilsKt.setBottomMargin(linearLayout, linearLayout.getResources().getDimensionPixelSize(i));
            TextViewBindingAdapter.setText(this.subtitleView, str);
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
