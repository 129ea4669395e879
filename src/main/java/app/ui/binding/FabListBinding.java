/*
 * Abstract binding for a list screen with a floating action button. It holds the toolbar,
 * recycler, container, a ShimmerLabelBinding state view and a LoadingStateBinding2 loading view,
 * plus a LocationsViewModel field. inflate builds the concrete generated binding from the
 * preferred_locations_list layout through DataBindingUtil.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationsViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX;
    public LocationsViewModel viewModel;
    public final FloatingActionButton fab;
    public final FrameLayout container;
    public final ShimmerLabelBinding stateView;
    public final LoadingStateBinding2 loadingView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    
    public FabListBinding(final DataBindingComponent bindingComponent, final View view, final FloatingActionButton fab, final FrameLayout container, final ShimmerLabelBinding stateView, final LoadingStateBinding2 loadingView, final RecyclerView recyclerView, final Toolbar toolbar) {
        // Declares five observable slots that the concrete binding may register.
        super(bindingComponent, (View)view, 5);
        this.fab = fab;
        this.container = container;
        this.stateView = stateView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    static {
        DEFAULT_INDEX = 0;
    }

    /** The preferred locations screen (layout preferred_locations_list). */
    public static FabListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the generated binding for it, typed as
        // FabListBinding here.
        return DataBindingUtil.inflate(inflater, R.layout.preferred_locations_list, root, attachToRoot);
    }
}
