/*
 * Holds a home shelf cover item's root with its image and placeholder as plain View references, so
 * callers cast them to the type they need. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A home shelf's cover item: the cover image over its placeholder, in a button-like frame. */
public final class ImageItemBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final View placeholderView;

    public ImageItemBinding(View root, View imageView, View placeholderView) {
        this.root = root;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
