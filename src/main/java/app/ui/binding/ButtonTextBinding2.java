/*
 * Abstract data-binding base for a layout with one MaterialButton and two text views, exposed as
 * final fields next to a mutable viewModel variable; it observes no local fields, so the
 * constructor passes a count of 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.feedback2.AnalyticsController;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public AnalyticsController viewModel;
    public final TextView titleView;

    public ButtonTextBinding2(DataBindingComponent component, View view, MaterialButton materialButton, TextView titleTextView, TextView subtitleTextView) {
        super(component, view, 0);
        this.actionButton = materialButton;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }
}
