/*
 * Copies plain fields of a PlanVisitItems into the views: distance, name, availability status,
 * title, preferred-location text, and a content description on the details layout. It registers no
 * observers, so a refresh happens only on a rebind with bits inside mask 3, such as the 2 set by
 * invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.library.support.ViewUtils;
import app.branch.location.PlanVisitItems;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class LocationInfoBinding extends ViewDataBinding {

    public static final int NO_ID;
    public long dirtyFlags;
    public final TextView addressView;
    public final TextView phoneView;
    public final TextView hoursView;
    public final LinearLayout detailsLayout;
    public final TextView nameView;
    public final TextView emailView;

    public PlanVisitItems viewModel;

    static {
        NO_ID = 0;
    }

    public LocationInfoBinding(DataBindingComponent bindingComponent, View root, TextView addressView, TextView phoneView, TextView hoursView, LinearLayout detailsLayout, TextView nameView, TextView emailView) {
        // No observed fields; field changes on the view model are not tracked.
        super(bindingComponent, root, 0);
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.hoursView = hoursView;
        this.detailsLayout = detailsLayout;
        this.nameView = nameView;
        this.emailView = emailView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PlanVisitItems viewModel = this.viewModel;
        // Every view depends on the whole view model, so one mask gates all of them.
        long changed = dirtyFlags & 3L;
        boolean hasDistance = false;
        // These start outside the branches, so a null view model leaves distance null and
        // hasDistance false.
        String distance = null;
        SpannableString availabilityStatus;
        String infoDescription;
        String name;
        boolean isPreferredLocation;
        String preferredLocationText;
        String title;
        if (changed != 0L) {
            if (viewModel != null) {
                isPreferredLocation = viewModel.isPreferredLocation;
                title = viewModel.title;
                availabilityStatus = viewModel.availabilityStatus;
                infoDescription = viewModel.contentDescription;
                name = viewModel.name;
                distance = viewModel.distance;
                preferredLocationText = viewModel.preferredLocationText;
            } else {
                isPreferredLocation = false;
                title = null;
                availabilityStatus = null;
                infoDescription = null;
                name = null;
                preferredLocationText = null;
            }

            // Any non-null distance makes the address view visible, whatever its text.
            if (distance != null) {
                hasDistance = true;
            }
        } else {
            isPreferredLocation = false;
            title = null;
            availabilityStatus = null;
            infoDescription = null;
            name = null;
            preferredLocationText = null;
        }

        if (changed != 0L) {
            // addressView shows the distance and phoneView the name, as the code wires them.
            TextViewBindingAdapter.setText(this.addressView, distance);
            ViewUtils.setVisibleOrGone(this.addressView, hasDistance);
            TextViewBindingAdapter.setText(this.phoneView, name);
            TextViewBindingAdapter.setText(this.hoursView, availabilityStatus);
            TextViewBindingAdapter.setText(this.nameView, title);
            TextViewBindingAdapter.setText(this.emailView, preferredLocationText);
            // The preferred-location text is gone unless the flag is true; a null view model gives
            // false.
            ViewUtils.setVisibleOrGone(this.emailView, isPreferredLocation);
            if (ViewDataBinding.SDK_INT >= 4) {
                // The API 4 guard matches where content descriptions became available.
                this.detailsLayout.setContentDescription(infoDescription);
            }
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 falls inside mask 3, so every view is rebound.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
