/*
 * Base binding for a loading screen: an included ViewStateActionsBinding, a container, a progress
 * bar and a StartupViewModel field. The 2 passed up reserves two observable field slots, and the
 * subclass uses them for stateMap and the included binding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.splash.StartupViewModel;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public StartupViewModel viewModel;
    public final ViewStateActionsBinding stateView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    public LoadingStateBinding(DataBindingComponent dataBindingComponent, View view, ViewStateActionsBinding viewStateActionsBinding, ConstraintLayout constraintLayout, ProgressBar progressBar) {
        super(dataBindingComponent, view, 2);
        this.stateView = viewStateActionsBinding;
        this.container = constraintLayout;
        this.progressBar = progressBar;
    }
}
