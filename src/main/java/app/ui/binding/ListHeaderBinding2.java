/*
 * Abstract base for a list-header binding that holds a container, a recycler view and a title
 * view, and passes zero to the ViewDataBinding constructor, so it observes no LiveData fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ListHeaderBinding2 extends ViewDataBinding{
    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /** The events row's "view all" text; the list layout has none, so it stays null there. */
    public TextView viewMoreTextView;
    public static final int NO_ID = 0;

    public ListHeaderBinding2(DataBindingComponent bindingComponent, View view, LinearLayout container, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
