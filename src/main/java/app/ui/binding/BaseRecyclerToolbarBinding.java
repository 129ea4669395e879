/*
 * Abstract binding that pairs a Toolbar with a RecyclerView and a ScreenNavigator variable,
 * created through inflate on the about-app layout; ToolbarRecyclerBinding fills the toolbar from
 * the navigator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;
import app.screens.ScreenNavigator;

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

    public static BaseRecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding registered for it; with
        // attachToRoot false the view takes layout parameters from root but is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.about_app, root, attachToRoot);
    }
}
