/*
 * Abstract binding holding a title and a subtitle TextView and a HeaderItem variable; it reserves
 * zero observable-field slots and defines no executeBindings, so copying text from the HeaderItem
 * is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.borrowing.HeaderItem;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseTitleSubtitleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public HeaderItem viewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    public BaseTitleSubtitleBinding(DataBindingComponent bindingComponent, View view, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
