/*
 * Stand-in for the Material library's dimension ids under the name
 * app.ui.navigationrail.NavigationRailItemView reads them by.
 */
package app.resources2;

public final class Dimens {
    public static final int mtrl_navigation_rail_icon_margin =
            com.google.android.material.R.dimen.mtrl_navigation_rail_icon_margin;

    private Dimens() {
    }
}
