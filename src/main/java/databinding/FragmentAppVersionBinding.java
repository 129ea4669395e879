/*
 * Wraps an inflated fragment_app_version view tree. The constructor finds the toolbar, version
 * text and three buttons by id, and inflate goes through DataBindingUtil so callers get the
 * layout's mapped binding. The lifecycle overrides are empty, so the binding never has pending
 * work, and every text and click comes from the fragment through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.rfid.settings.RfidSettingsViewModel;

/** Binding of fragment_app_version: the toolbar with its action button, the version and the privacy policy and terms buttons; nothing is bound from the view model (the fragment sets the texts). */
public final class FragmentAppVersionBinding extends ViewDataBinding {
    /**
     * Public and settable, but nothing in this binding reads it, so assigning a view model changes
     * nothing on screen.
     */
    public RfidSettingsViewModel viewModel;
    public final Toolbar toolbar;
    public final TextView versionView;
    public final MaterialButton privacyPolicyButton;
    public final MaterialButton termsAndConditionsButton;
    public final MaterialButton actionButton;

    public FragmentAppVersionBinding(View view) {
        // Zero observable slots: the base class registers no observers here.
        super(null, view, 0);
        toolbar = view.findViewById(R.id.toolbar);
        // The field is named versionView, but it is found by the id version_text.
        versionView = view.findViewById(R.id.version_text);
        privacyPolicyButton = view.findViewById(R.id.privacy_policy_button);
        termsAndConditionsButton = view.findViewById(R.id.terms_and_conditions_button);
        actionButton = view.findViewById(R.id.action_button);
        setRootTag(view);
    }

    public static FragmentAppVersionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_app_version, root, attachToRoot);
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
