/*
 * Stand-in for the Material library's layout ids under the name
 * app.ui.navigationrail.NavigationRailItemView reads them by.
 */
package app.resources2;

public final class ClientFactory {
    public static final int mtrl_navigation_rail_item =
            com.google.android.material.R.layout.mtrl_navigation_rail_item;

    private ClientFactory() {
    }
}
