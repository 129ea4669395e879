/*
 * Wraps an inflated activity_form view tree. The constructor looks up the toolbar and the four
 * buttons by id once, and the static inflate goes through DataBindingUtil, which hands back the
 * binding mapped to that layout. The binding lifecycle overrides do nothing because no variable or
 * observable is bound, so the binding never has pending work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

/** Binding of activity_form: the RFID tag decoder's toolbar, its three scan buttons and reset; nothing is bound. */
public final class ActivityFormBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final MaterialButton scan3MButton;
    public final MaterialButton scanISO2Button;
    public final MaterialButton scanISO3Button;
    public final MaterialButton resetButton;

    public ActivityFormBinding(View view) {
        // Zero observable slots means the base class registers no listeners, which is why
        // onFieldChange can always return false.
        super(null, view, 0);
        toolbar = view.findViewById(R.id.toolbar);
        scan3MButton = view.findViewById(R.id.scan_3m_button);
        scanISO2Button = view.findViewById(R.id.scan_iso2_button);
        scanISO3Button = view.findViewById(R.id.scan_iso3_button);
        resetButton = view.findViewById(R.id.reset_button);
        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        setRootTag(view);
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_form, root, attachToRoot);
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
