/*
 * Binds one custom link to a list row: the title becomes the row text, and the button gets a click
 * handler holding the link and the button itself. The button's content description is copied from
 * the title view after the text is set, so both carry the same words.
 */
package app.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.MobileAppCustomLink;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import java.util.Objects;

import app.recycler.ItemBinder;
import app.locations.LinkClickListener;
import app.ui.binding.LinkItemBinding;
import app.ui.webview.ViewUtilsKt;

public final class LinkViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public final LinkItemBinding binding;

    public LinkViewHolder(LinkItemBinding linkItemBinding) {
        super((LinearLayoutButton) linkItemBinding.root);
        this.binding = linkItemBinding;
    }

    @Override // app.recycler.ItemBinder
    public final void bind(Object obj) {
        String str;
        MobileAppCustomLink mobileAppCustomLink = (MobileAppCustomLink) obj;
        LinkItemBinding linkItemBinding = this.binding;
        TextView textView = (TextView) linkItemBinding.titleView;
        String title = mobileAppCustomLink.getTitle();
        // A missing title shows as an empty string instead of null.
        if (title == null) {
            str = "";
        } else {
            str = title;
        }
        ViewUtilsKt.setTextAndDescription(textView, str, null);
        LinearLayoutButton linearLayoutButton = (LinearLayoutButton) linkItemBinding.linkButton;
        Objects.requireNonNull(linearLayoutButton);
        ViewUtilsKt.setOnClickHandler(linearLayoutButton, new LinkClickListener(18, mobileAppCustomLink, linearLayoutButton));
        // Read after setTextAndDescription so the description matches the text just set, including
        // the empty-string case.
        linearLayoutButton.setContentDescription(((TextView) linkItemBinding.titleView).getText());
    }
}
