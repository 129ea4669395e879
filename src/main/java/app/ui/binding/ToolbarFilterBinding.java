/*
 * Holds the toolbar, the included filter binding and the title view of a filter toolbar layout,
 * plus plain fields for filter title, filter text and visibility that a subclass applies when it
 * binds.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarFilterBinding extends ViewDataBinding {
    public final FlexButtonBinding filterInclude;
    public String filterTitle;
    public String filterText;
    public final Toolbar toolbar;
    public final TextView titleView;
    public Boolean visible;

    public ToolbarFilterBinding(DataBindingComponent d_0, View view0, Toolbar toolbar0, FlexButtonBinding flexButtonBinding0, TextView textView0) {
        // One observable slot is reserved, which the subclass's onFieldChange matches to the
        // included binding as id 0.
        super(d_0, view0, 1);
        this.toolbar = toolbar0;
        this.filterInclude = flexButtonBinding0;
        this.titleView = textView0;
    }

    public abstract void setVisible(Boolean arg1);

    public abstract void setFilterText(String arg1);
}
