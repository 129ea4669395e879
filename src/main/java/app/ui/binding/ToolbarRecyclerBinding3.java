/*
 * Holds the list and toolbar of the fragment_settings layout along with its SettingsViewModel;
 * setting the view model, directly or through its binding variable id, invalidates the whole
 * binding so the subclass reapplies every value.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsViewModel;

import com.selsanex.BR;
import com.selsanex.R;

public abstract class ToolbarRecyclerBinding3 extends ViewDataBinding {
    public static final int sDefaultFlags;
    public final RecyclerView recyclerView;
    public SettingsViewModel settingsViewModel;
    public final Toolbar toolbar;

    static {
        sDefaultFlags = 0;
    }

    public ToolbarRecyclerBinding3(DataBindingComponent d_0, View view0, RecyclerView recyclerView0, Toolbar toolbar0) {
        super(d_0, view0, 0);
        this.recyclerView = recyclerView0;
        this.toolbar = toolbar0;
    }

    /** Inflates the settings screen (layout fragment_settings, bound by BackToolbarBinding). */
    public static ToolbarRecyclerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot);
    }

    public SettingsViewModel getViewModel() {
        return settingsViewModel;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.settingsViewModel = viewModel;
        // invalidateAll is used rather than a single flag, so every view is rebound from the new
        // model; passing null rebinds with no model.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.viewModel is accepted, and its value is cast to SettingsViewModel, so another
        // type throws ClassCastException; any other id returns false, telling the caller nothing
        // was set.
        if (variableId == BR.viewModel) {
            setViewModel((SettingsViewModel) value);
            return true;
        }
        return false;
    }
}
