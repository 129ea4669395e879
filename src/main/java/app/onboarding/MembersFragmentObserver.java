/*
 * Reacts to values published for MembersFragment, with invoke dispatching on selector to one of
 * six actions: toggling the progress layout, resubmitting the members list, navigating to a
 * NavigationDestination, showing a dialog, showing a snackbar, or switching between the
 * empty-state layout and the search views. Each branch reads fragment fields such as binding,
 * membersAdapter or analyticsManager and throws UninitializedPropertyAccessException while they
 * are still null. An instance must therefore only be invoked after the fragment has assigned the
 * fields its branch uses.
 */
package app.onboarding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;

import app.adapter.SavedSearchesAdapter;

import app.library.DisplayEmpty;
import app.library.DisplayItem;
import app.library.LibraryStartup;
import app.library.support.ConnectivityHelper;
import app.navigation.DispatchFunction;
import app.ui.binding.SearchBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsanex.R;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;
import com.selsanex.ui.fragments.consortiamembers.MembersFragment;

import kotlin.NoWhenBranchMatchedException;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import java.util.List;

public final class MembersFragmentObserver implements Function1 {
    public final int selector;
    public final MembersFragment fragment;

    public MembersFragmentObserver(MembersFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                // The value is cast and then unboxed, so a null Boolean fails with
                // NullPointerException; true shows progressLayout's root and false sets it to
                // GONE.
                Boolean hasError = (Boolean) value;
                SearchBinding searchBinding = fragment.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached, since the Intrinsics call above always throws.
                    throw null;
                }
                View emptyStateRoot = searchBinding.progressLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(emptyStateRoot, "getRoot(...)");
                emptyStateRoot.setVisibility(hasError.booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 1: {
                List members = (List) value;
                SavedSearchesAdapter adapter = fragment.membersAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("membersAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(members);
                // Each update submits null and then the new list, in that order; members must be
                // non-null, which is checked just above.
                adapter.submitList(null);
                adapter.submitList(members);
                return Unit.INSTANCE;
            }
            case 2: {
                NavigationDestination destination = (NavigationDestination) value;
                Intrinsics.checkNotNullParameter(destination, "navigationFlow");
                NavigationDestination navigationFlow = destination;
                // Branches on the raw ordinal rather than on NavigationEnumMap, so reordering
                // NavigationDestination changes the mapping: 0 ONBOARDING, 1 HOME, 2 MAIN, 3
                // WEBSITE.
                int ordinal = navigationFlow.ordinal();
                MembersFragment membersFragment = fragment;
                // ONBOARDING starts OnboardingActivity from the hosting activity and finishes
                // nothing here.
                if (ordinal == 0) {
                    Activity activity = membersFragment.requireActivity();
                    Intent intent = new Intent(activity, OnboardingActivity.class);
                    activity.startActivity(intent);
                } else if (ordinal == 1) {
                    // HOME publishes memberLibrarySwitched=true as a fragment result under the
                    // same key before popping back, so a listener registered for that key can see
                    // the library switch.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("memberLibrarySwitched", true);
                    membersFragment.getParentFragmentManager().setFragmentResult("memberLibrarySwitched", bundle);
                    // With inclusive set to false, navigation_portal itself stays on the back
                    // stack.
                    NavHostFragment.findNavController(membersFragment).popBackStack(R.id.navigation_portal, false);
                } else if (ordinal == 2) {
                    Activity activity = membersFragment.requireActivity();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else if (ordinal == 3) {
                    // WEBSITE opens the view model's home link and does nothing when that link is
                    // null.
                    String str = membersFragment.getViewModel().getHomeLink();
                    if (str != null) {
                        ConnectivityHelper.openUrl(membersFragment.requireActivity(), str);
                    }
                } else {
                    // Any ordinal past 3 throws, so a new destination constant needs its own
                    // branch here.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean shouldLogout = (Boolean) value;
                // False does nothing; true shows analyticsManager's dialog, passing a
                // DispatchFunction of kind 12 over the view model as its callback.
                if (shouldLogout.booleanValue()) {
                    MembersFragment membersFragment1 = fragment;
                    LibraryStartup libraryStartup = membersFragment1.analyticsManager;
                    if (libraryStartup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                    Context context = membersFragment1.requireContext();
                    DispatchFunction callback = new DispatchFunction(12, membersFragment1.getViewModel());
                    libraryStartup.showDialog(context, (Function0) callback);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String message = (String) value;
                // Null, empty and whitespace-only messages are ignored; any other message is shown
                // as a CRITICAL snackbar on the binding root.
                if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
                    MembersFragment membersFragment = fragment;
                    ViewDataBinding binding = membersFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtilsKt.showNeutralSnackbar(root, message, StatusLevel.CRITICAL);
                }
                return Unit.INSTANCE;
            }
            default: {
                // DisplayEmpty shows searchStateLayout and hides searchView and resultsList, and
                // any other DisplayItem does the opposite, so only one of the two groups is ever
                // visible.
                DisplayItem displayItem = (DisplayItem) value;
                SearchBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.searchStateLayout.getRoot().setVisibility((displayItem instanceof DisplayEmpty) ? View.VISIBLE : View.GONE);

                // binding is read again and checked again before each view access.
                SearchBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View searchView = binding2.searchView;
                Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
                searchView.setVisibility((displayItem instanceof DisplayEmpty) ? View.GONE : View.VISIBLE);

                SearchBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView = binding3.resultsList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                recyclerView.setVisibility((displayItem instanceof DisplayEmpty) ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
    }
}
