/*
 * Base binding for the location picker list: a frame, an included ProgressOverlayBinding3, a list,
 * a toolbar and a LocationsViewModel field. The 2 passed up reserves two observable field slots.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationsViewModel;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public LocationsViewModel viewModel;
    public final FrameLayout frame;
    public final ProgressOverlayBinding3 includedBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public RecyclerToolbarBinding2(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ProgressOverlayBinding3 progressOverlayBinding3, RecyclerView recyclerView, Toolbar toolbar) {
        super(dataBindingComponent, view, 2);
        this.frame = frameLayout;
        this.includedBinding = progressOverlayBinding3;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** The location picker's list (layout select_location_list). */
    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding that DataBindingUtil creates for select_location_list.
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.select_location_list, root, attachToRoot);
    }
}
