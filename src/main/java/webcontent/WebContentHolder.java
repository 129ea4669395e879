/*
 * Holds a web-content card row's binding and its click callback, with the root view taken from the
 * binding. Both fields are public and final, for the code that binds the row.
 */
package webcontent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.ImageTextRowBinding;

/** Holder of the web-content card row (clicks go to the callback); DelegateAdapter makes it. */
public final class WebContentHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;
    public final Callback callback;

    public WebContentHolder(ImageTextRowBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
