package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Base toolbar with an included filter layout; one observable slot watches that include.
 */
public abstract class ToolbarFilterBinding extends I1.l_2 {
    public final FlexButtonBinding filterInclude;
    public String filterTitle;
    public String filterText;
    public final Toolbar toolbar;
    public final TextView titleView;
    public Boolean visible;

    public ToolbarFilterBinding(I1.d_2 d_0, View view0, Toolbar toolbar0, FlexButtonBinding flexButtonBinding0, TextView textView0) {
        super(1, view0, d_0);
        this.toolbar = toolbar0;
        this.filterInclude = flexButtonBinding0;
        this.titleView = textView0;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind.
     */
    public abstract void setVisible(Boolean arg1);

    public abstract void setFilterText(String arg1);
}
