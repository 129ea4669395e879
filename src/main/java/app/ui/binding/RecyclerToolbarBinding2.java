package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationsViewModel;

/**
 * Base binding for a list with a toolbar, a frame and an included progress overlay.
 */
public abstract class RecyclerToolbarBinding2 extends I1.l_2 {
    public static final int DEFAULT_ID;
    public LocationsViewModel viewModel;
    public final FrameLayout frame;
    public final ProgressOverlayBinding3 includedBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public RecyclerToolbarBinding2(I1.d_2 dataBindingComponent, View view, FrameLayout frameLayout, ProgressOverlayBinding3 progressOverlayBinding3, RecyclerView recyclerView, Toolbar toolbar) {
        // Two observed fields; the ids are handled by the subclass.
        super(2, view, dataBindingComponent);
        this.frame = frameLayout;
        this.includedBinding = progressOverlayBinding3;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
