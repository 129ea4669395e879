/*
 * Copies a TodayHoursItems model's name, hours and optional special-day title and time into the
 * title, hours, subtitle and action text views held by BaseInfoBinding. The details layout is
 * shown only when a special-day title exists. Changes are recorded as bits in dirtyFlags, and
 * executeBindings takes and clears those bits under the lock. It rewrites all five views together,
 * and only when either of the two low bits (mask 3) is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsanex.R;

import app.branch.location.TodayHoursItems;
import androidx.databinding.DataBindingComponent;
import app.library.support.ViewUtils;

public final class ContactInfoBinding extends BaseInfoBinding {

    /**
     * Maps the action arrow's view id to binding slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds the pending-change bits. It is read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.actionArrow, 6);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are copied and cleared under the lock before any view is touched. A bit set
        // while the views are being written then survives for the next pass instead of being
        // wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TodayHoursItems todayHoursItems = this.viewModel;
        long modelFlags = flags & 3L;
        boolean hasSpecialDay = false;
        String specialDayTitle = null;
        String name;
        String time;
        String specialDayTime;
        if (modelFlags != 0L) {
            // A null model leaves every text null and specialDayTitle null, so all four texts are
            // cleared and the details layout is hidden.
            if (todayHoursItems != null) {
                name = todayHoursItems.name;
                time = todayHoursItems.time;
                specialDayTitle = todayHoursItems.specialDayTitle;
                specialDayTime = todayHoursItems.specialDayTime;
            } else {
                name = null;
                time = null;
                specialDayTime = null;
            }
            // Visibility depends on the title alone. For example, title "Holiday" with a null
            // specialDayTime still shows the layout, with an empty action text.
            if (specialDayTitle != null) {
                hasSpecialDay = true;
            }
        } else {
            name = null;
            time = null;
            specialDayTime = null;
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.actionView, specialDayTime);
            TextViewBindingAdapter.setText(this.subtitleView, specialDayTitle);
            ViewUtils.setVisibleOrGone(this.detailsLayout, hasSpecialDay);
            TextViewBindingAdapter.setText(this.hoursView, time);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 tested in executeBindings, so the next pass rewrites
            // every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ContactInfoBinding(DataBindingComponent component, View view, TextView textView, TextView textView2,
            TextView textView3, LinearLayout layout, TextView textView4) {
        super(component, view, textView, textView2, textView3, layout, textView4);
    }
}
