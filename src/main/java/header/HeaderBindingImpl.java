/*
 * Fills in the binding lifecycle with methods that do nothing. With no variables or observables,
 * nothing is ever pending and executeBindings has nothing to apply. The views keep whatever the
 * layout or the caller sets through the fields.
 */
package header;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The app switcher's bar (layout app_switcher_bar): its views, no bound values. */
public final class HeaderBindingImpl extends HeaderBinding {
    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root, TextView label, EditText input, Button button, RecyclerView list) {
        // Passes the views through unchanged, so the base class's fields are exactly the views the
        // caller looked up.
        super(bindingComponent, root, label, input, button, list);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
