/*
 * Abstract data-binding holder for a layout with an action button, a label and a flexbox tag
 * container, plus a contentDescription string that the concrete binding copies onto the label. The
 * 0 passed to the base means no local field is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FlexButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public String contentDescription;
    public final TextView label;
    public final FlexboxLayout tagContainer;

    public FlexButtonBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, TextView textView, FlexboxLayout flexboxLayout) {
        super(bindingComponent, view, 0);
        this.actionButton = materialButton;
        this.label = textView;
        this.tagContainer = flexboxLayout;
    }
}
