/*
 * Abstract binding for a row with a title, an icon and a subtitle. It exposes the views and a web
 * content card for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import webcontent.WebContentCard;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public WebContentCard viewModel;

    public ImageTextRowBinding(DataBindingComponent bindingComponent,
            View root, TextView titleView, ImageView iconView,
            TextView subtitleView) {
        // The trailing 0 declares that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
