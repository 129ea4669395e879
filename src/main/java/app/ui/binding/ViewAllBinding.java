package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.screens.SavedSearchesHeaderItem;
import com.google.android.material.button.MaterialButton;

/** Binding of the saved-searches header row with its "view all" button. */
public abstract class ViewAllBinding extends ViewDataBinding {
    public SavedSearchesHeaderItem item;
    public final MaterialButton button;
    public long dirtyFlags;

    public ViewAllBinding(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
