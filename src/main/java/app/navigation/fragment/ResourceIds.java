/*
 * Holds fixed resource identifiers for the navigation host container and the sliding pane views.
 */
package app.navigation.fragment;

public abstract class ResourceIds {
    public static final int nav_host_fragment_container = 2131362438;
    public static final int sliding_pane_detail_container = 2131362649;
    public static final int sliding_pane_layout = 2131362650;
}
