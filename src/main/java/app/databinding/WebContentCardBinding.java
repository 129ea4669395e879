/*
 * Holds the views of one web content card and builds them from its layout. Inflation fails at once
 * if an expected child is missing, so binding code can use the fields without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsanex.R;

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
        // The card root is also its button, so a click listener set on cardButton lands on the
        // same view that getRoot returns.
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

    /** Inflates the card's layout (item_web_base) under [parent] without attaching it. */
    public static WebContentCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies the layout params and the caller adds the
        // view itself.
        View view = inflater.inflate(R.layout.item_web_base, parent, false);
        LinearLayout content = ViewBindings.findChildViewById(view, R.id.web_content_layout);
        ImageView cover = ViewBindings.findChildViewById(view, R.id.web_content_cover);
        TextView title = ViewBindings.findChildViewById(view, R.id.web_content_title);
        TextView date = ViewBindings.findChildViewById(view, R.id.web_content_date);
        // If any child id is missing from the layout, this throws an exception that names the
        // layout, instead of a null turning up later during binding.
        if (content == null || cover == null || title == null || date == null) {
            throw new NullPointerException("Missing required view in item_web_base");
        }
        // The layout's root must be a FrameLayoutButton, and any other root type throws
        // ClassCastException here.
        return new WebContentCardBinding((FrameLayoutButton) view, content, cover, title, date);
    }
}
