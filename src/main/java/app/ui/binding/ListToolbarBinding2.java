package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeViewModel;

/**
 * Base binding for a list with a toolbar and an included button; one field is observed.
 */
public abstract class ListToolbarBinding2 extends I1.l_2 {
    public static final int DEFAULT_ID;
    public HomeViewModel viewModel;
    public final ButtonBinding includedBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public ListToolbarBinding2(I1.d_2 dataBindingComponent, View view, ButtonBinding buttonBinding, RecyclerView recyclerView, Toolbar toolbar) {
        // The 1 gives the number of observed fields, which is the included button.
        super(1, view, dataBindingComponent);
        this.includedBinding = buttonBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
