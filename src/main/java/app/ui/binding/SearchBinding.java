/*
 * Holds a screen's search view, results list and toolbar, together with two included bindings (a
 * progress overlay and a view-state layout) and the OnboardingViewModel they show. inflate builds
 * it from the fragment_members layout, and SearchResultsBinding2 supplies the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.OnboardingViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;

public abstract class SearchBinding extends ViewDataBinding {
    public SearchBinding(DataBindingComponent bindingComponent, View root, ViewStateActionsBinding searchStateLayout, ProgressOverlayBinding3 progressLayout, RecyclerView resultsList, SearchView searchView, Toolbar toolbar) {
        // 3 observed slots: SearchResultsBinding2 uses slot 0 for the view state and slots 1 and 2
        // for the two included bindings.
        super(bindingComponent, root, 3);
        this.searchStateLayout = searchStateLayout;
        this.progressLayout = progressLayout;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public final ProgressOverlayBinding3 progressLayout;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final ViewStateActionsBinding searchStateLayout;
    public final Toolbar toolbar;
    public OnboardingViewModel viewModel;
    public static final int NO_INDEX = 0;

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_members, root, attachToRoot);
    }
}
