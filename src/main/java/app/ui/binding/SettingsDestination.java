package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_result_layout, the results slot over a paged list; nothing is bound into it. */
public final class SettingsDestination extends ViewDataBinding {
    public SettingsDestination(View view) {
        super(null, view, 0);
        setRootTag(view);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
