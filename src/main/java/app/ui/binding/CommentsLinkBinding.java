/*
 * Wraps a comment-form link row so callers get its root and its text view. bind accepts either a
 * text view, used as both, or a container that is searched for the child with the fixed id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the comment form's link row (the rating guidelines link): one text view, the row
 * itself or a child of a button-like frame.
 */
public final class CommentsLinkBinding implements ViewBinding {
    public final View root;
    public final TextView linkText;

    private CommentsLinkBinding(View root, TextView linkText) {
        this.root = root;
        this.linkText = linkText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A row that is no text view and has no text child throws NullPointerException naming the resource. */
    public static CommentsLinkBinding bind(View view) {
        // When the view is itself a TextView it is used directly and no child lookup happens, so
        // root and linkText are then the same object.
        TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(2131362542);
        if (textView != null) {
            return new CommentsLinkBinding(view, textView);
        }
        // getResourceName turns the same numeric id looked up above into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362542)));
    }
}
