/*
 * Abstract binding for the web-content pager layout. It holds the scroll view, toolbar, tab
 * layout, pager and three included child bindings, plus a results state and a
 * NotificationController that a subclass binds. inflate lets DataBindingUtil create the concrete
 * binding for the layout. setNotificationController stores the controller and invalidates the
 * whole binding. setSearchResultsState stores the state and hands it straight to the pagination
 * child without marking this binding dirty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import app.search.SearchResultsState;
import webcontent.NotificationController;

/**
 * Binding view model base class
 *
 * Holds binding data and view model for pager with tabs
 *
 */
public abstract class TabbedPagerBinding
		extends ViewDataBinding {
    public static final int PAGER_FLAGS = 0x0;
    public final NestedScrollView scrollView;
    /**
     * The constructor's bindingItem and viewModel parameters fill resultsBinding and
     * paginationBinding; the same-named fields are set only by the setters.
     */
    public final SettingsDestination resultsBinding;
    public final HeaderBinding paginationBinding;
    public final ButtonTextBinding3 loadingBinding;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public SearchResultsState bindingItem;
    public NotificationController viewModel;
    public final ViewPager2 pager;

	public TabbedPagerBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View nestedScrollView,
								 @NonNull final NestedScrollView scrollView,
                                 @Nullable final SettingsDestination bindingItem,
                                 @Nullable final HeaderBinding viewModel,
                                 @Nullable final ButtonTextBinding3 loadingBinding,
								@NonNull final TabLayout tabLayout, @NonNull final Toolbar toolbar,
								@NonNull final ViewPager2 pager) {
        // Reserves four observable field slots, matching ids 0 to 3 handled in
        // PagerWithTabsBinding.onFieldChange.
        super(bindingComponent, nestedScrollView, 4);
        this.scrollView = scrollView;
        this.resultsBinding = bindingItem;
        this.paginationBinding = viewModel;
        this.loadingBinding = loadingBinding;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding for the web-content layout; with attachToRoot
        // true the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_content, root, attachToRoot);
    }

    /** The page's view model; setting it rebinds the toolbar's title. */
    public NotificationController getNotificationController() {
        return viewModel;
    }

    public void setNotificationController(NotificationController notificationController) {
        this.viewModel = notificationController;
        // Calls a full invalidation rather than setting a single bit. In PagerWithTabsBinding this
        // sets 0x80, which rebinds the title, heading and dismiss action and invalidates all
        // children.
        invalidateAll();
    }

    /** The page controls' labels; setting them shows them on the page controls at once. */
    public SearchResultsState getSearchResultsState() {
        return bindingItem;
    }

    public void setSearchResultsState(SearchResultsState searchResultsState) {
        this.bindingItem = searchResultsState;
        // The state goes straight to the pagination child and this binding's flags are left
        // untouched, so only that child refreshes.
        paginationBinding.setViewModel(searchResultsState);
    }
}
