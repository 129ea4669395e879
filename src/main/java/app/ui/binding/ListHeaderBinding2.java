package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Base header layout with a title, container and list; no observed fields.
 */
public abstract class ListHeaderBinding2 extends BindingBase{
    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ListHeaderBinding2(BindingComponent bindingComponent, View view, LinearLayout container, RecyclerView recyclerView, TextView titleView) {
        super(0, view, bindingComponent);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
