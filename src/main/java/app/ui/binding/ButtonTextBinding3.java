/*
 * Holds the two views of a layout with a label and an action button for a concrete subclass to
 * bind; the constructor takes the text view before the button, and no observables are tracked.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding3 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView label;

    public ButtonTextBinding3(DataBindingComponent d_0, View view0, TextView textView0, MaterialButton materialButton0) {
        super(d_0, view0, 0);
        this.actionButton = materialButton0;
        this.label = textView0;
    }
}
