package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.feedback2.AnalyticsController;
import com.google.android.material.button.MaterialButton;
import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Base binding for a title, a subtitle and an action button, backed by an analytics-controller
 * model. It has no local fields.
 */
public abstract class ButtonTextBinding2 extends BindingBase {

    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public AnalyticsController viewModel;
    public final TextView titleView;

    public ButtonTextBinding2(BindingComponent component, View view, MaterialButton materialButton, TextView titleTextView, TextView subtitleTextView) {
        super(0, view, component);
        this.actionButton = materialButton;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }
}
