/*
 * Abstract base for the feedback section header row. It keeps the header item and a dirty-flag
 * word that the subclass sets and clears, and tells the data binding base there are no observed
 * fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import feedback.FeedbackSectionHeader;

/** Binding of the section header row of the feedback list. */
public abstract class PlainBinding extends ViewDataBinding {
    public FeedbackSectionHeader item;
    public long dirtyFlags;

    public PlainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
