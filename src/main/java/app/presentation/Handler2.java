/*
 * Acts as a one-argument callback for OnboardingFragment, and kind picks what it does. Kind 0
 * takes the list of onboarding screens, builds an OnboardingPagerAdapter on the fragment's child
 * fragment manager, installs it in binding.pager and links binding.tabLayout to that pager. Kind 1
 * takes a View and hands ToLoginFragmentArgs to FragmentUtilsKt.applyFragmentTag, and any other
 * kind hands ToNoLibraryCardArgs there instead. Every branch returns Unit.INSTANCE.
 */
package app.presentation;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.library.support.FragmentUtilsKt;
import app.ui.binding.AbstractTabPagerToolbarBinding;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import java.util.List;

import kotlin.Unit;

import com.google.android.material.tabs.TabLayoutMediator;

public final class Handler2 implements Function1 {
    /**
     * Fixed at construction; 0 expects a List in invoke, and every other value expects a View.
     */
    public final int kind;
    public final OnboardingFragment fragment;

    public Handler2(OnboardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                List screens = (List) value;
                OnboardingFragment fragment = this.fragment;
                AbstractTabPagerToolbarBinding binding = fragment.binding;
                // Kind 0 needs the fragment's binding to be set first. A null binding throws an
                // uninitialized-property exception, and the throw null after it is never reached
                // because that call always throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null screen list fails here, before any adapter is built.
                Intrinsics.checkNotNull(screens);
                // Using the child manager makes the page fragments children of this fragment
                // rather than of its activity.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(fragment, screens, childFragmentManager);
                ViewPager2 pager = binding.pager;
                pager.setAdapter(adapter);
                // The adapter is installed before the tab layout is linked to the pager, so the
                // link sees the pager's final page set.
                // The tabs are the pager's page dots: they carry no text or icon to configure.
                new TabLayoutMediator(binding.tabLayout, pager, (tab, position) -> { }).attach();
                return Unit.INSTANCE;
            }
            case 1: {
                // Only this check uses the View; the directions always carry Presenter.ONBOARDING
                // and NavigationTransition.FROM_ONBOARDING.
                Intrinsics.checkNotNullParameter((View) value, "it");
                Presenter presenter = Presenter.ONBOARDING;
                NavigationTransition from = NavigationTransition.FROM_ONBOARDING;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                Intrinsics.checkNotNullParameter(from, "from");
                ToLoginFragmentArgs args = new ToLoginFragmentArgs(presenter, from);
                FragmentUtilsKt.applyFragmentTag(this.fragment, args);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) value, "it");
                Presenter presenter = Presenter.ONBOARDING;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                ToNoLibraryCardArgs args = new ToNoLibraryCardArgs(presenter);
                FragmentUtilsKt.applyFragmentTag(this.fragment, args);
                return Unit.INSTANCE;
            }
        }
    }
}
