/*
 * Supplies the navigation rail's item layout and default icon margin to the shared navigation bar
 * item base, and adjusts measurement so an item never reports less height than an unspecified
 * height spec offers.
 */
package app.ui.navigationrail;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

import app.resources2.ClientFactory;
import app.resources2.Dimens;

public final class NavigationRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return Dimens.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return ClientFactory.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified height the item takes at least the offered size.
        if (MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Example: a measured height of 56 px with 80 px offered gives 80, while a measured 96
            // px stays 96.
            int max = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidthAndState(), max);
        }
    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
