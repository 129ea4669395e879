/*
 * Reacts to values observed from the home view model and to clicks on the home screen, picking its
 * behavior from the kind set at construction. The largest branch takes the dashboard item list,
 * stops the refresh spinner, and either fills or creates the RecyclerView adapter or switches to a
 * configured empty state, then records a finished performance event. Other kinds toggle the
 * refresh spinner, set the header subtitle, show rating snackbars, reload the dashboard, navigate
 * through the fragment, or fill crash-report custom keys. The fragment's binding is null-checked
 * before views are touched, so a callback arriving while the binding is null skips its view
 * updates.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import app.adapter2.DashboardSectionAdapter;
import app.crashkeys.CustomKeys;
import com.google.firebase.crashlytics.KeyValueBuilder;
import androidx.databinding.ViewDataBinding;
import app.library.support.FragmentUtilsKt;
import app.library.DisplayLoading;
import app.listadapter.SettingsAdapter;
import app.performance.PerformanceEvent;
import app.settings.items.ToCustomizeHomeScreenAction;
import app.ui.binding.ItemSettingsBindingBase;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.SectionHeaderBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

public final class HomeStateHandler implements Function1 {
    /**
     * Selects the branch; 0 to 16 have cases, and any other value is treated as the crash-key
     * scope callback.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeStateHandler(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Reloads only on true; a false value leaves the dashboard as it is.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.getHomeViewModel().loadDashboard(false);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                HomeFragment homeFragment = this.fragment;
                ListScreenBinding listScreenBinding = homeFragment.binding;
                SwipeRefreshLayout swipeRefreshLayout;
                // A new list ends any pull-to-refresh in progress, and removing the item animator
                // turns off item animations while rows are replaced.
                if (!(listScreenBinding == null || (swipeRefreshLayout = listScreenBinding.swipeRefresh) == null)) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ListScreenBinding listScreenBinding2 = homeFragment.binding;
                RecyclerView recyclerView;
                if (!(listScreenBinding2 == null || (recyclerView = listScreenBinding2.dashboardRecyclerView) == null)) {
                    recyclerView.setItemAnimator(null);
                }
                // A null list throws NullPointerException here, before any visibility change.
                Objects.requireNonNull(list);
                if (!list.isEmpty()) {
                    ListScreenBinding listScreenBinding3 = homeFragment.binding;
                    if (listScreenBinding3 != null) {
                        SectionHeaderBinding sectionHeaderBinding = listScreenBinding3.emptyStateBinding;
                        // 8 is View.GONE and 0 is View.VISIBLE, so the empty-state panel is hidden
                        // and the list shown.
                        sectionHeaderBinding.getRoot().setVisibility(8);
                        RecyclerView recyclerView2 = listScreenBinding3.dashboardRecyclerView;
                        recyclerView2.setVisibility(0);
                    }
                    ListScreenBinding listScreenBinding4 = homeFragment.binding;
                    RecyclerView recyclerView3;
                    if (listScreenBinding4 != null) {
                        recyclerView3 = listScreenBinding4.dashboardRecyclerView;
                    } else {
                        recyclerView3 = null;
                    }
                    RecyclerView.Adapter adapter = recyclerView3 != null ? recyclerView3.getAdapter() : null;
                    // An attached adapter means the list was built before, so only its items are
                    // replaced; otherwise a new adapter is created and attached.
                    if (adapter != null) {
                        int selectedIndex = homeFragment.selectedIndex;
                        // A selectedIndex of -1 means nothing is pending; a position such as 3
                        // gets one item-changed notification at 3 and is then reset to -1, so it
                        // is notified only once.
                        if (selectedIndex > -1) {
                            RecyclerView.Adapter currentAdapter = homeFragment.firstTooltipHolder;
                            if (currentAdapter != null) {
                                currentAdapter.notifyItemRangeChanged(selectedIndex, 1, null);
                            }
                            homeFragment.selectedIndex = -1;
                        }
                        SettingsAdapter listAdapter = homeFragment.firstTooltipHolder;
                        if (listAdapter != null) {
                            listAdapter.updateItems(list);
                        }
                    } else {
                        // The adapter is stored on the fragment as well as attached; later lists
                        // take the update path because the RecyclerView then reports an adapter,
                        // and they reach it through the stored reference.
                        DashboardSectionAdapter dashboardSectionAdapter = new DashboardSectionAdapter(list, homeFragment, 6);
                        homeFragment.firstTooltipHolder = dashboardSectionAdapter;
                        ListScreenBinding listScreenBinding5 = homeFragment.binding;
                        RecyclerView recyclerView9;
                        if (!(listScreenBinding5 == null || (recyclerView9 = listScreenBinding5.dashboardRecyclerView) == null)) {
                            recyclerView9.setAdapter(dashboardSectionAdapter);
                        }
                        ListScreenBinding listScreenBinding6 = homeFragment.binding;
                        ItemSettingsBindingBase itemSettingsBindingBase4;
                        ImageView imageView4;
                        if (!(listScreenBinding6 == null || (itemSettingsBindingBase4 = listScreenBinding6.headerBinding) == null || (imageView4 = itemSettingsBindingBase4.closeButton) == null)) {
                            // Only on first display, focus moves to the header close button after
                            // a 50 ms delay.
                            ViewUtilsKt.focusAfterDelay(imageView4, 50L);
                        }
                    }
                } else {
                    ListScreenBinding listScreenBinding7 = homeFragment.binding;
                    if (listScreenBinding7 != null) {
                        // The existing adapter is emptied so no old rows remain in it while the
                        // empty state shows.
                        SettingsAdapter itemsAdapter = homeFragment.firstTooltipHolder;
                        if (itemsAdapter != null) {
                            itemsAdapter.updateItems(EmptyList.INSTANCE);
                        }
                        RecyclerView recyclerView13 = listScreenBinding7.dashboardRecyclerView;
                        recyclerView13.setVisibility(8);
                        SectionHeaderBinding sectionHeaderBinding2 = listScreenBinding7.emptyStateBinding;
                        View view = sectionHeaderBinding2.getRoot();
                        int visibility;
                        // In this branch the list is always empty, so the test reduces to the
                        // dashboard state: while it is DisplayLoading the empty panel stays GONE,
                        // otherwise it becomes VISIBLE.
                        if (!list.isEmpty() ? true : homeFragment.getHomeViewModel().dashboardState.getValue() instanceof DisplayLoading) {
                            visibility = 8;
                        } else {
                            visibility = 0;
                        }
                        view.setVisibility(visibility);
                        Drawable drawable = homeFragment.requireContext().getDrawable(2131230928);
                        TextView textView = sectionHeaderBinding2.detailView;
                        // The drawable is placed above the detail text, with the other three sides
                        // left null.
                        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
                        // Title, subtitle and action text come from the view model's current
                        // values, each cast to String and set as both text and description.
                        ViewUtilsKt.setTextAndDescription(textView, (String) homeFragment.getHomeViewModel().emptyTitle.getValue(), null);
                        TextView textView2 = sectionHeaderBinding2.emptyMessageSubtitle;
                        ViewUtilsKt.setTextAndDescription(textView2, (String) homeFragment.getHomeViewModel().emptySubtitle.getValue(), null);
                        TextView textView3 = sectionHeaderBinding2.titleView;
                        Objects.requireNonNull(textView3);
                        ViewUtilsKt.setTextAndDescription(textView3, (String) homeFragment.getHomeViewModel().emptyActionText.getValue(), null);
                        // The action text opens the customize-home-screen flow through a new
                        // handler of kind 16.
                        ViewUtilsKt.setOnClickHandler(textView3, new HomeStateHandler(homeFragment, 16));
                    }
                }
                // Runs for both the empty and non-empty outcomes, so a finished performance event
                // is recorded for every list received.
                homeFragment.getHomeViewModel().trackPerformance(PerformanceEvent.FINISH);
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) obj;
                ListScreenBinding listScreenBinding8 = this.fragment.binding;
                SwipeRefreshLayout swipeRefreshLayout4;
                if (!(listScreenBinding8 == null || (swipeRefreshLayout4 = listScreenBinding8.swipeRefresh) == null)) {
                    // Mirrors the Boolean onto the spinner when the binding exists; a null Boolean
                    // would throw on unboxing.
                    swipeRefreshLayout4.setRefreshing(bool.booleanValue());
                }
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                ListScreenBinding listScreenBinding9 = this.fragment.binding;
                ItemSettingsBindingBase itemSettingsBindingBase2;
                TextView textView4;
                if (!(listScreenBinding9 == null || (itemSettingsBindingBase2 = listScreenBinding9.headerBinding) == null || (textView4 = itemSettingsBindingBase2.subtitleView) == null)) {
                    // Sets the same string as text and content description so screen readers
                    // announce the visible subtitle.
                    textView4.setText(str);
                    textView4.setContentDescription(str);
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    HomeFragment homeFragment2 = this.fragment;
                    // On success rateItem is called with all three arguments null, then a success
                    // snackbar shows the view model's message.
                    homeFragment2.getHomeViewModel().rateItem(null, null, null);
                    ViewDataBinding bindingBase = homeFragment2.binding;
                    View view2;
                    if (!(bindingBase == null || (view2 = bindingBase.getRoot()) == null)) {
                        ViewUtilsKt.showNeutralSnackbar(view2, (String) homeFragment2.getHomeViewModel().successMessage.getValue(), StatusLevel.SUCCESS, 28);
                    }
                } else {
                    ViewDataBinding bindingBase2 = this.fragment.binding;
                    View view;
                    if (!(bindingBase2 == null || (view = bindingBase2.getRoot()) == null)) {
                        // A false value shows the view model's error message with critical status
                        // instead.
                        ViewUtilsKt.showNeutralSnackbar(view, (String) this.fragment.getHomeViewModel().errorMessage.getValue(), StatusLevel.CRITICAL, 28);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    HomeFragment homeFragment3 = this.fragment;
                    homeFragment3.getHomeViewModel().loadDashboard(false);
                    // Runs only on true: the dashboard reloads and the activity-level reloadHome
                    // flag is then set back to false.
                    homeFragment3.getActivityViewModel().reloadHome.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 6:
                // Cases 6 to 8 and 16 pass a navigation action tagged with Presenter.HOME to
                // applyFragmentTag.
                FragmentUtilsKt.applyFragmentTag(this.fragment, new ToMessagesAction(Presenter.HOME));
                return Unit.INSTANCE;
            case 7:
                FragmentUtilsKt.applyFragmentTag(this.fragment, new ToLibraryCardAction(Presenter.HOME));
                return Unit.INSTANCE;
            case 8:
                FragmentUtilsKt.applyFragmentTag(this.fragment, new ToProfileAction(Presenter.HOME));
                return Unit.INSTANCE;
            case 9:
                HomeFragment homeFragment4 = this.fragment;
                // The view model's allowsLandscape value picks both the orientation request and
                // the destination: true opens the fullscreen action, false opens checkout.
                if (((Boolean) homeFragment4.getHomeViewModel().allowsLandscape.getValue()).booleanValue()) {
                    // SCREEN_ORIENTATION_UNSPECIFIED follows device rotation and 1 is
                    // SCREEN_ORIENTATION_PORTRAIT; the orientation is set before navigating, so the
                    // destination opens in the right mode.
                    homeFragment4.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    FragmentUtilsKt.applyFragmentTag(homeFragment4, new ToFullscreenAction(Presenter.HOME));
                } else {
                    homeFragment4.requireActivity().setRequestedOrientation(1);
                    FragmentUtilsKt.applyFragmentTag(homeFragment4, new ToCheckoutAction(Presenter.HOME));
                }
                return Unit.INSTANCE;
            case 10:
                HomeFragment homeFragment5 = this.fragment;
                // Cases 10 and 11 open the switcher only when the view model reports member
                // libraries; otherwise the tap does nothing.
                if (homeFragment5.getHomeViewModel().hasMemberLibraries()) {
                    homeFragment5.openMemberLibrarySwitcher();
                }
                return Unit.INSTANCE;
            case 11:
                HomeFragment homeFragment6 = this.fragment;
                if (homeFragment6.getHomeViewModel().hasMemberLibraries()) {
                    homeFragment6.openMemberLibrarySwitcher();
                }
                return Unit.INSTANCE;
            case 12:
                // Cases 12 to 15 each navigate to one borrowing flow: overdue, due soon, ready and
                // fee owed.
                this.fragment.navigateTo(NavigationFlow.BORROWING_OVERDUE);
                return Unit.INSTANCE;
            case 13:
                this.fragment.navigateTo(NavigationFlow.BORROWING_DUE_SOON);
                return Unit.INSTANCE;
            case 14:
                this.fragment.navigateTo(NavigationFlow.BORROWING_READY);
                return Unit.INSTANCE;
            case 15:
                this.fragment.navigateTo(NavigationFlow.BORROWING_FEE_OWED);
                return Unit.INSTANCE;
            case 16:
                FragmentUtilsKt.applyFragmentTag(this.fragment, new ToCustomizeHomeScreenAction(Presenter.HOME));
                return Unit.INSTANCE;
            default:
                // The default kind fills a crash-report key scope with fixed screen and method
                // labels, the member-library flag, and the parent library information as text,
                // which is "null" when unset because String.valueOf prints a null object that way.
                KeyValueBuilder customKeysScope = (KeyValueBuilder) obj;
                CustomKeys customKeys = customKeysScope.keys;
                customKeys.values.put("screen", "Home");
                customKeys.values.put("line_number", "611");
                customKeys.values.put("method_name", "openMemberLibrarySwitcher");
                HomeFragment homeFragment7 = this.fragment;
                customKeysScope.setMemberLibraryFlag(homeFragment7.getHomeViewModel().hasMemberLibraries());
                customKeys.values.put("parent", String.valueOf((ParentLibraryInformation) homeFragment7.getHomeViewModel().parentLibraryInformation.getValue()));
                return Unit.INSTANCE;
        }
    }
}
