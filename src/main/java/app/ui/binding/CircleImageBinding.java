/*
 * Abstract holder for an avatar row that keeps a circular image view, three text views and the
 * AvatarModel field, and leaves setItem to subclasses, which decide how mItem reaches those views.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.settings.items.AvatarModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleImageBinding extends ViewDataBinding {
    public static final int NO_ID;
    /**
     * Subclasses assign this in setItem and read it back in executeBindings.
     */
    public AvatarModel mItem;
    public final CircleImageView avatarView;
    public final TextView detailView;
    public final TextView nameView;
    public final TextView subtitleView;

    static {
        NO_ID = 0;
    }

    public CircleImageBinding(DataBindingComponent _bindingComponent, View _root, CircleImageView avatarView, TextView detailView, TextView nameView, TextView subtitleView) {
        // The 0 declares no locally observed fields for ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.detailView = detailView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(AvatarModel item);
}
