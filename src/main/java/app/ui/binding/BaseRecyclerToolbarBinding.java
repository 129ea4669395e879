package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.screens.ScreenNavigator;

/**
 * Base binding for a screen with a toolbar above a recycler view; the view model supplies the
 * toolbar title and back action.
 */
public abstract class BaseRecyclerToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public ScreenNavigator viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public BaseRecyclerToolbarBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
