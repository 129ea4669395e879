/*
 * One Function1 serving the fragment's observers and click listeners. Case 0 switches the results
 * container and scroll view based on the display state. Cases 1 and 2 apply a sorting order, case
 * 3 clears a pending flag, and the remaining cases move between pages through the view model.
 * Every branch returns Unit. Case 0 requires the fragment's binding to be set and throws
 * otherwise.
 */
package webcontent;

import kotlin.NoWhenBranchMatchedException;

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
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;

// One callback class serving several fragment events; caseIndex selects the handler.
public final class WebContentFragmentCallback implements Function1 {
    public final WebContentFragment fragment;
    public final int caseIndex;

    public WebContentFragmentCallback(WebContentFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0: {
                // Only empty, shelves-info, loading and empty-shelves states are handled; any
                // other DisplayItem throws NoWhenBranchMatchedException.
                DisplayItem state = (DisplayItem) p0;
                if (state instanceof DisplayEmpty) {
                    TabbedPagerBinding emptyBinding = this.fragment.binding;
                    // The binding field is null before the view exists or after it is torn down;
                    // Intrinsics.throwUninitializedPropertyAccessException reports it and the throw is never reached.
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The empty state hides only the results container; the scroll view keeps
                    // whatever visibility it had.
                    emptyBinding.resultsBinding.container.setVisibility(View.GONE);
                } else if (state instanceof ShelvesInfoEvent) {
                    TabbedPagerBinding contentBinding = this.fragment.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the scroll view and hides the container. The binding is read again
                    // before each step, so each read can throw if the view is torn down in
                    // between.
                    contentBinding.scrollView.setVisibility(View.VISIBLE);
                    TabbedPagerBinding resultsBinding = this.fragment.binding;
                    if (resultsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultsBinding.resultsBinding.container.setVisibility(View.GONE);
                    TabbedPagerBinding scrollBinding = this.fragment.binding;
                    if (scrollBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Resets the scroll position to the top so new results are not shown at the
                    // old offset.
                    scrollBinding.scrollView.scrollTo(0, 0);
                    TabbedPagerBinding countBinding = this.fragment.binding;
                    if (countBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView resultCountTextView = countBinding.loadingBinding.resultCountTextView;
                    Intrinsics.checkNotNullExpressionValue(resultCountTextView, "resultCountTextView");
                    // Passes the result count view and a 1000 ms delay to the shared view helper.
                    ViewUtilsKt.runDelayed(resultCountTextView, 1000L);
                } else {
                    // Loading and empty shelves share one branch: the container becomes visible
                    // and the scroll view is hidden. Display states other than these four throw.
                    if (!(Intrinsics.areEqual(state, DisplayLoading.INSTANCE) || Intrinsics.areEqual(state, EmptyShelves.INSTANCE))) {
                        throw new NoWhenBranchMatchedException();
                    }
                    TabbedPagerBinding loadingBinding = this.fragment.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loadingBinding.resultsBinding.container.setVisibility(View.VISIBLE);
                    TabbedPagerBinding hiddenBinding = this.fragment.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hiddenBinding.scrollView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SortingOrder order = (SortingOrder) p0;
                // Throws on a null order before the fragment applies it.
                Intrinsics.checkNotNull(order);
                this.fragment.applySortingOrder(order);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unboxing a null Boolean throws NullPointerException. On true, the view model's
                // current sorting order is applied again, and nothing happens if none is set.
                if ((Boolean) p0) {
                    WebContentFragment currentFragment = this.fragment;
                    SortingOrder order = (SortingOrder) currentFragment.getViewModel().sortingOrder.d();
                    if (order != null) {
                        currentFragment.applySortingOrder(order);
                    }
                }

                return Unit.INSTANCE;
            }
            case 3: {
                if ((Boolean) p0) {
                    WebContentFragment currentFragment = this.fragment;
                    // The pending flag is set to FALSE before the fragment's follow-up call, and
                    // only when the event value is true.
                    currentFragment.getViewModel().pendingEvent.j(Boolean.FALSE);
                    currentFragment.O();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                // Cases 4 and up are click handlers. The clicked View is only checked for null and
                // is not otherwise used.
                Intrinsics.checkNotNullParameter((View) p0, "it");
                this.fragment.getViewModel().navigate(PageNavigation.FIRST_PAGE);
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) p0, "it");
                this.fragment.getViewModel().navigate(PageNavigation.BACK);
                return Unit.INSTANCE;
            }
            // Any caseIndex above 5, or below 0, ends up here and navigates forward.
            default:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                this.fragment.getViewModel().navigate(PageNavigation.FORWARD);
                return Unit.INSTANCE;
        }
    }
}
