package app.ui.binding;

import android.view.View;

import I1.l_2;

/**
 * Plain pass-through base so simple layouts share a common type.
 */
public abstract class AbstractSimpleBinding extends l_2 {
    public AbstractSimpleBinding(int i, View view, Object object) {
        super(i, view, object);
    }
}
