/*
 * Integer resource ids for the app bar's navigate-up and open-drawer description strings.
 */
package navigation.ui;

public abstract class NavStringRes {

    public static final int nav_app_bar_navigate_up_description = 2132017409;

    public static final int nav_app_bar_open_drawer_description = 2132017410;
}
