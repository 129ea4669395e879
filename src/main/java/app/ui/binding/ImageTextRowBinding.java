package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import webcontent.WebContentCard;

/**
 * Holds an icon row with title and subtitle, bound to a WebContentCard by subclasses.
 */
public abstract class ImageTextRowBinding extends BindingBase {
    public static final int UNSET_FLAG = 0;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public WebContentCard viewModel;

    public ImageTextRowBinding(BindingComponent bindingComponent,
            View root, TextView titleView, ImageView iconView,
            TextView subtitleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
