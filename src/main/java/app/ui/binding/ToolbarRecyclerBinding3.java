package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsViewModel;

/**
 * Base for a settings screen: a toolbar over a list, with the settings view model set from
 * outside.
 */
public abstract class ToolbarRecyclerBinding3 extends I1.l_2 {
    public static final int sDefaultFlags;
    public final RecyclerView recyclerView;
    public SettingsViewModel settingsViewModel;
    public final Toolbar toolbar;

    static {
        sDefaultFlags = 0;
    }

    public ToolbarRecyclerBinding3(I1.d_2 d_0, View view0, RecyclerView recyclerView0, Toolbar toolbar0) {
        super(0, view0, d_0);
        this.recyclerView = recyclerView0;
        this.toolbar = toolbar0;
    }
}
