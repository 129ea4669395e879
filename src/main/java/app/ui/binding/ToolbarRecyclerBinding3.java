package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsViewModel;

/**
 * Base for a settings screen: a toolbar over a list, with the settings view model set from
 * outside.
 */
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
}
