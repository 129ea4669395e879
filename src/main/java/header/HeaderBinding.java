/*
 * Base of the bar's binding. Subclasses pass in views that were already found, and this class only
 * stores them as public final fields. The binding lifecycle methods are left for the
 * implementation to define.
 */
package header;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the app switcher's included bar: the environment label (the popup menu's
 * anchor), the library identifier input, the select button and the list of libraries.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView label;
    public final EditText input;
    public final Button button;
    public final RecyclerView list;

    public HeaderBinding(DataBindingComponent bindingComponent, View root, TextView label, EditText input, Button button, RecyclerView list) {
        // Zero observable slots: the bar's binding never watches LiveData or observable fields.
        super(bindingComponent, root, 0);
        this.label = label;
        this.input = input;
        this.button = button;
        this.list = list;
    }
}
