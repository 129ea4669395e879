package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationsViewModel;

/**
 * Base binding for a list with a toolbar, a frame and an included progress overlay.
 */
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
        // Two observed fields; the ids are handled by the subclass.
        super(dataBindingComponent, view, 2);
        this.frame = frameLayout;
        this.includedBinding = progressOverlayBinding3;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
