/*
 * Base binding for the home customization screen. It holds a HomeViewModel, an included
 * ButtonBinding, a list and a toolbar; the 1 passed up reserves one observable field slot.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeViewModel;

public abstract class ListToolbarBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public HomeViewModel viewModel;
    public final ButtonBinding includedBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public ListToolbarBinding2(DataBindingComponent dataBindingComponent, View view, ButtonBinding buttonBinding, RecyclerView recyclerView, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.includedBinding = buttonBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate creates the concrete binding registered for
        // customize_home_screen and returns it typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.customize_home_screen, root, attachToRoot);
    }
}
