package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Base with a label and an action button, observing nothing.
 */
public abstract class ButtonTextBinding3 extends I1.l_2 {
    public final MaterialButton actionButton;
    public final TextView label;

    public ButtonTextBinding3(I1.d_2 d_0, View view0, TextView textView0, MaterialButton materialButton0) {
        super(0, view0, d_0);
        this.actionButton = materialButton0;
        this.label = textView0;
    }
}
