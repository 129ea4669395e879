/*
 * Minimal abstract binding base that forwards its arguments to ViewDataBinding in a different
 * order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSimpleBinding extends ViewDataBinding {
    public AbstractSimpleBinding(int i, View view, Object object) {
        // i becomes the local field count and object the binding component.
        super(object, view, i);
    }
}
