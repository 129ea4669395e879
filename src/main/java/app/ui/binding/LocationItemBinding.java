/*
 * Binds one location row: name, short address, distance, opening time, thumbnail, a
 * preferred-location icon, a favourite button and a separate preferred container. Three plain
 * fields feed it: the preferred flag, an accessibility label and the LocationData. executeBindings
 * splits its work into groups keyed by dirty bits 1, 2 and 4, each combined with bit 8, which
 * invalidateAll sets, so a full invalidation refreshes every group. The view-taking constructor
 * performs no bind of its own; nothing runs until invalidateAll or a flag change.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsanex.R;
import com.selsanex.core.datamodels.Address;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.library.support.ViewUtils;

public final class LocationItemBinding extends ViewDataBinding {

    public long dirtyFlags;
    
    @NonNull
    public final TextView addressView;
    
    @NonNull
    public final TextView distanceView;
    
    @NonNull
    public final LinearLayoutButton favoriteButton;
    
    @NonNull
    public final TextView nameView;
    
    @NonNull
    public final LinearLayout preferredContainer;
    
    @NonNull
    public final ImageView preferredIcon;
    
    /**
     * Drives the preferred container: the container is shown when this is false or null and hidden
     * when it is true.
     */
    public Boolean preferred;
    
    @NonNull
    public final ImageView thumbnailView;
    
    @NonNull
    public final TextView timeView;
    
    public String accessibilityLabel;
    /**
     * Source of every text and image in the row except the favourite button's description.
     */
    public LocationData location;

    public static final int sDefaultValue;

    static {
        sDefaultValue = 0;
    }

    /** A branch row (layout item_location), not attached to the list. */
    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller adds
        // the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_location, parent, false);
    }

    public LocationItemBinding(DataBindingComponent bindingComponent, View view, TextView addressView, ImageView thumbnailView,
                               TextView nameView, TextView distanceView, LinearLayoutButton favoriteButton,
                               LinearLayout preferredContainer, ImageView preferredIcon, TextView timeView) {
        // No observable fields are tracked, so changes arrive only through invalidation bits.
        super(bindingComponent, view, 0);
        this.addressView = addressView;
        this.thumbnailView = thumbnailView;
        this.nameView = nameView;
        this.distanceView = distanceView;
        this.favoriteButton = favoriteButton;
        this.preferredContainer = preferredContainer;
        this.preferredIcon = preferredIcon;
        this.timeView = timeView;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean preferred = this.preferred;
        String accessibilityLabel = this.accessibilityLabel;
        LocationData location = this.location;
        boolean hasDistance = true;
        boolean isPreferredLocation = false;
        // Mask 9 is bit 1 or bit 8. For example, flags 1 updates only the preferred container,
        // while flags 8 updates everything.
        long preferredFlags = flags & 9L;
        // safeUnbox turns a null Boolean into false, so a null preferred gives true (container
        // shown) and a preferred of true gives false.
        boolean showPreferredContainer = preferredFlags != 0L ? !ViewDataBinding.safeUnbox(preferred) : false;
        // Mask 10 selects bit 2 or 8 for the favourite button's label; mask 12 selects bit 4 or 8
        // for all the views derived from the location.
        long labelFlags = flags & 10L;
        long locationFlags = flags & 12L;
        String addressText = null;
        String nameText = null;
        String distanceText = null;
        String preferenceText = null;
        String distanceLabel = null;
        SpannableString formattedTime = null;
        String thumbnailUrl = null;
        if (locationFlags != 0L) {
            Boolean locationPreferred = null;
            Address address = null;
            if (location != null) {
                locationPreferred = location.isPreferred();
                address = location.getAddress();
                nameText = location.getName();
                distanceText = location.getDistanceDisplayText();
                preferenceText = location.getPreferenceDisplayText();
                distanceLabel = location.getDistanceAccessibilityLabel();
                formattedTime = location.getFormattedTime();
                thumbnailUrl = location.getThumbnailImageURL();
            }
            // A null isPreferred value, or no location at all, gives false, which hides the
            // preferred icon.
            isPreferredLocation = ViewDataBinding.safeUnbox(locationPreferred);
            // A missing distance text hides the distance view; a location with a name but no
            // distance, for example, shows no distance.
            if (distanceText == null) {
                hasDistance = false;
            }
            // Without an address the address text stays null and the view is blanked.
            if (address != null) {
                addressText = address.shortLocationAddress();
            }
        } else {
            // Outside the location group hasDistance is false, but it is only applied inside that
            // group.
            hasDistance = false;
        }
        if (locationFlags != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.addressView.setContentDescription(addressText);
                this.nameView.setContentDescription(nameText);
                this.distanceView.setContentDescription(distanceLabel);
                this.preferredIcon.setContentDescription(preferenceText);
                this.timeView.setContentDescription(formattedTime);
            }
            TextViewBindingAdapter.setText(this.addressView, addressText);
            ImageView imageView = this.thumbnailView;
            Context context = this.getRoot().getContext();
            // Placeholder and error use the same drawable, so a loading thumbnail and a failed one
            // look identical; centerCrop fills the view.
            com.bumptech.glide.Glide.with(context)
                    .asDrawable().load(thumbnailUrl).placeholder(2131230938).error(2131230938).centerCrop().into(imageView);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.distanceView, distanceText);
            ViewUtils.setVisibleOrGone(this.distanceView, hasDistance);
            ViewUtils.setVisibleOrGone(this.preferredIcon, isPreferredLocation);
            TextViewBindingAdapter.setText(this.timeView, formattedTime);
        } if ((labelFlags != 0L) && (ViewDataBinding.SDK_INT >= 4)) {
            this.favoriteButton.setContentDescription(accessibilityLabel);
        } if ((preferredFlags != 0L)) {
            ViewUtils.setVisibleOrGone(this.preferredContainer, showPreferredContainer);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in all three masks (9, 10 and 12), so one invalidation refreshes the whole
            // row.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
