package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.borrowing.HeaderItem;
import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Base binding for a title and subtitle pair driven by a HeaderItem view model.
 */
public abstract class BaseTitleSubtitleBinding extends BindingBase {
    public static final int DEFAULT_ID = 0;
    public HeaderItem viewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    public BaseTitleSubtitleBinding(BindingComponent bindingComponent, View view, TextView titleView, TextView subtitleView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
