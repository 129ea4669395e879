package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Base binding that pairs a radio button with its label, with no local fields.
 */
public abstract class RadioItemBinding extends BindingBase {

    public static final int DEFAULT_FLAG = 0;
    public final TextView labelView;
    public final RadioButton optionButton;

    public RadioItemBinding(BindingComponent component, View view, RadioButton radioButton, TextView textView) {
        super(0, view, component);
        this.optionButton = radioButton;
        this.labelView = textView;
    }
}
