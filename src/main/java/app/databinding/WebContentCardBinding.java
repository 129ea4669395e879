package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/**
 * View binding of a home web content card (news, blog post, online resource): the card, which is
 * its own button, and inside it the cover, the title and the publishing date.
 */
public final class WebContentCardBinding implements ViewBinding {
    public final FrameLayoutButton root;
    public final FrameLayoutButton cardButton;
    public final LinearLayout contentLayout;
    public final ImageView coverImage;
    public final TextView titleView;
    public final TextView dateView;

    public WebContentCardBinding(FrameLayoutButton root, LinearLayout contentLayout, ImageView coverImage, TextView titleView, TextView dateView) {
        this.root = root;
        this.cardButton = root;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.dateView = dateView;
    }

    @Override
    public FrameLayoutButton getRoot() {
        return root;
    }
}
