/*
 * An abstract binding that holds two text views and a HeaderItem model. It registers no observed
 * fields and leaves the binding work to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.borrowing.HeaderItem;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public HeaderItem model;
    public final TextView text;
    public final TextView description;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(DataBindingComponent component, View view, TextView textView,
        TextView textView2) {
        super(component, view, 0);
        this.text = textView;
        this.description = textView2;
    }
}
