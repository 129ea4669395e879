package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.splash.StartupViewModel;

/**
 * Base binding for a loading layout; the subclass observes two fields.
 */
public abstract class LoadingStateBinding extends I1.l_2 {
    public StartupViewModel viewModel;
    public final ViewStateActionsBinding stateView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    public LoadingStateBinding(I1.d_2 dataBindingComponent, View view, ViewStateActionsBinding viewStateActionsBinding, ConstraintLayout constraintLayout, ProgressBar progressBar) {
        // The 2 gives the number of observed fields, matching the ids that the subclass handles.
        super(2, view, dataBindingComponent);
        this.stateView = viewStateActionsBinding;
        this.container = constraintLayout;
        this.progressBar = progressBar;
    }
}
