package webcontent;

import C7.o_2;

import android.view.View;
import android.widget.TextView;

import com.selsanex.core.datamodels.webcontent.SortingOrder;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import app.ui.binding.TabbedPagerBinding;

import app.ui.webview.ViewUtilsKt;

import app.library.ShelvesInfoEvent;
import app.library.DisplayItem;
import app.library.DisplayEmpty;
import app.library.DisplayLoading;
import app.library.EmptyShelves;

import search.PageNavigation;

import E9.k_2;

import F9.j_2;

import r9.t_2;

// One callback class serving several fragment events; caseIndex selects the handler.
public final class WebContentFragmentCallback implements k_2 {
    public final WebContentFragment fragment;
    public final int caseIndex;

    public WebContentFragmentCallback(WebContentFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object p0) {
        switch (this.caseIndex) {
            case 0: {
                DisplayItem state = (DisplayItem) p0;
                // Empty state hides the results container without touching the scroll view.
                if (state instanceof DisplayEmpty) {
                    TabbedPagerBinding emptyBinding = this.fragment.binding;
                    // The binding field is null before the view exists or after it is torn down;
                    // j_2.m reports it and the throw is never reached.
                    if (emptyBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    emptyBinding.resultsBinding.container.setVisibility(View.GONE);
                } else if (state instanceof ShelvesInfoEvent) {
                    TabbedPagerBinding contentBinding = this.fragment.binding;
                    if (contentBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    contentBinding.scrollView.setVisibility(View.VISIBLE);
                    TabbedPagerBinding resultsBinding = this.fragment.binding;
                    if (resultsBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    resultsBinding.resultsBinding.container.setVisibility(View.GONE);
                    TabbedPagerBinding scrollBinding = this.fragment.binding;
                    if (scrollBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    scrollBinding.scrollView.scrollTo(0, 0);
                    TabbedPagerBinding countBinding = this.fragment.binding;
                    if (countBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    TextView resultCountTextView = countBinding.loadingBinding.resultCountTextView;
                    j_2.e("resultCountTextView", resultCountTextView);
                    ViewUtilsKt.runDelayed(resultCountTextView, 1000L);
                } else {
                    // Any state other than the four handled kinds throws, so new DisplayItem kinds
                    // must be added here.
                    if (!(j_2.a(state, DisplayLoading.INSTANCE) || j_2.a(state, EmptyShelves.INSTANCE))) {
                        throw new o_2(0);
                    }
                    TabbedPagerBinding loadingBinding = this.fragment.binding;
                    if (loadingBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    // Loading and empty-shelves show the results container and hide the scroll
                    // view.
                    loadingBinding.resultsBinding.container.setVisibility(View.VISIBLE);
                    TabbedPagerBinding hiddenBinding = this.fragment.binding;
                    if (hiddenBinding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    hiddenBinding.scrollView.setVisibility(View.GONE);
                }
                return t_2.a;
            }
            case 1: {
                SortingOrder order = (SortingOrder) p0;
                // A null order fails here rather than inside applySortingOrder.
                j_2.c(order);
                this.fragment.applySortingOrder(order);
                return t_2.a;
            }
            case 2: {
                if ((Boolean) p0) {
                    WebContentFragment currentFragment = this.fragment;
                    // Reapplies the current sort only on true and only when an order is already
                    // set.
                    SortingOrder order = (SortingOrder) currentFragment.getViewModel().sortingOrder.d();
                    if (order != null) {
                        currentFragment.applySortingOrder(order);
                    }
                }

                return t_2.a;
            }
            case 3: {
                if ((Boolean) p0) {
                    WebContentFragment currentFragment = this.fragment;
                    // Clears the pending flag before calling O so the event is consumed once.
                    currentFragment.getViewModel().pendingEvent.j(Boolean.FALSE);
                    currentFragment.O();
                }

                return t_2.a;
            }
            case 4: {
                // Cases 4 to 6 ignore the clicked view beyond the null check and only navigate.
                j_2.f("it", (View) p0);
                this.fragment.getViewModel().navigate(PageNavigation.FIRST_PAGE);
                return t_2.a;
            }
            case 5: {
                j_2.f("it", (View) p0);
                this.fragment.getViewModel().navigate(PageNavigation.BACK);
                return t_2.a;
            }
            default:
                j_2.f("it", (View) p0);
                this.fragment.getViewModel().navigate(PageNavigation.FORWARD);
                return t_2.a;
        }
    }
}
