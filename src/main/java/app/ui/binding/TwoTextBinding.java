package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;
import databinding.BindingComponent;
import app.shelves.ui.ShelfItem2;

/**
 * Binding for a shelf item showing a text and a description.
 */
public abstract class TwoTextBinding extends BindingBase {
    public static final int DEFAULT_VALUE;
    public ShelfItem2 model;
    public final TextView text;
    public final TextView description;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(BindingComponent component, View view, TextView textView,
        TextView textView2) {
        // No observable fields are tracked.
        super(0, view, component);
        this.text = textView;
        this.description = textView2;
    }
}
