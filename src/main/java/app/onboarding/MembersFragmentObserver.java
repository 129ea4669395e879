package app.onboarding;

import E9.k_2;

import F9.j_2;

import I1.l_2;

import app.settings.SettingsAdapter;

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

import C7.o_2;

import n6.W3_2;

import r9.t_2;

import java.util.List;

/**
 * Observer for several live values of the fragment; selector decides which value type arrives.
 */
public final class MembersFragmentObserver implements k_2 {
    public final int selector;
    public final MembersFragment fragment;

    public MembersFragmentObserver(MembersFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object value) {
        switch (selector) {
            case 0: {
                Boolean hasError = (Boolean) value;
                SearchBinding searchBinding = fragment.binding;
                // Binding is null before the view exists or after it is destroyed; reaching here
                // then throws.
                if (searchBinding == null) {
                    j_2.m("binding");
                    throw null;
                }
                View emptyStateRoot = searchBinding.emptyState.I;
                j_2.e("getRoot(...)", emptyStateRoot);
                emptyStateRoot.setVisibility(hasError.booleanValue() ? View.VISIBLE : View.GONE);
                return t_2.a;
            }
            case 1: {
                List members = (List) value;
                SettingsAdapter adapter = fragment.membersAdapter;
                if (adapter == null) {
                    j_2.m("membersAdapter");
                    throw null;
                }
                j_2.c(members);
                // Submitting null first clears the old list, so the new list is shown in full
                // instead of being diffed against the old one.
                adapter.o(null);
                adapter.o(members);
                return t_2.a;
            }
            case 2: {
                NavigationDestination destination = (NavigationDestination) value;
                j_2.f("navigationFlow", destination);
                NavigationDestination navigationFlow = destination;
                // Branches on declaration order: ONBOARDING 0, HOME 1, MAIN 2, WEBSITE 3.
                int ordinal = navigationFlow.ordinal();
                MembersFragment membersFragment = fragment;
                if (ordinal == 0) {
                    Activity activity = membersFragment.W();
                    Intent intent = new Intent(activity, OnboardingActivity.class);
                    activity.startActivity(intent);
                } else if (ordinal == 1) {
                    // The result flag is sent before popping back to home so the home screen can
                    // read it.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("memberLibrarySwitched", true);
                    membersFragment.t().c0(bundle, "memberLibrarySwitched");
                    W3_2.a(membersFragment).m(R.id.homeFragment, false);
                } else if (ordinal == 2) {
                    Activity activity = membersFragment.W();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else if (ordinal == 3) {
                    String str = membersFragment.getViewModel().websiteUrl;
                    // Without a website URL nothing opens.
                    if (str != null) {
                        ConnectivityHelper.openUrl(membersFragment.W(), str);
                    }
                } else {
                    throw new o_2(0);
                }
                return t_2.a;
            }
            case 3: {
                Boolean shouldLogout = (Boolean) value;
                // A false value does nothing; only true shows the logout dialog.
                if (shouldLogout.booleanValue()) {
                    MembersFragment membersFragment1 = fragment;
                    LibraryStartup libraryStartup = membersFragment1.logoutUtility;
                    if (libraryStartup == null) {
                        j_2.m("logoutUtility");
                        throw null;
                    }
                    Context context = membersFragment1.X();
                    DispatchFunction callback = new DispatchFunction(12, membersFragment1);
                    libraryStartup.showDialog(context, callback);
                }
                return t_2.a;
            }
            case 4: {
                String message = (String) value;
                // Null or blank messages show no snackbar.
                if (message != null && !Va.g.u(message)) {
                    MembersFragment membersFragment = fragment;
                    l_2 binding = membersFragment.binding;
                    if (binding == null) {
                        j_2.m("binding");
                        throw null;
                    }
                    View root = binding.I;
                    j_2.e("getRoot(...)", root);
                    ViewUtilsKt.showNeutralSnackbar(root, message, StatusLevel.CRITICAL, 28);
                }
                return t_2.a;
            }
            default: {
                DisplayItem displayItem = (DisplayItem) value;
                SearchBinding binding = fragment.binding;
                if (binding == null) {
                    j_2.m("binding");
                    throw null;
                }
                // Empty results show the search bar's empty view and hide the search view and the
                // list; any other item does the reverse.
                binding.searchBar.I.setVisibility((displayItem instanceof DisplayEmpty) ? View.VISIBLE : View.GONE);

                SearchBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    j_2.m("binding");
                    throw null;
                }
                View searchView = binding2.searchView;
                j_2.e("searchView", searchView);
                searchView.setVisibility((displayItem instanceof DisplayEmpty) ? View.GONE : View.VISIBLE);

                SearchBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    j_2.m("binding");
                    throw null;
                }
                View recyclerView = binding3.recyclerView;
                j_2.e("recyclerView", recyclerView);
                recyclerView.setVisibility((displayItem instanceof DisplayEmpty) ? View.GONE : View.VISIBLE);
                return t_2.a;
            }
        }
    }
}
