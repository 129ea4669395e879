package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.navigation.ScreenNavigator;

/**
 * Base binding for a screen with a toolbar above a recycler view; the view model supplies the
 * toolbar title and back action.
 */
public abstract class BaseRecyclerToolbarBinding extends BindingBase {
    public static final int DEFAULT_ID = 0;
    public ScreenNavigator viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public BaseRecyclerToolbarBinding(BindingComponent bindingComponent, View view, RecyclerView recyclerView, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
