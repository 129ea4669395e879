/*
 * Abstract data-binding base for a radio-option row, holding its RadioButton and label TextView as
 * final fields; it has no observed fields, so it passes 0 as the local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RadioItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final TextView labelView;
    public final RadioButton optionButton;

    public RadioItemBinding(DataBindingComponent component, View view, RadioButton radioButton, TextView textView) {
        super(component, view, 0);
        this.optionButton = radioButton;
        this.labelView = textView;
    }
}
