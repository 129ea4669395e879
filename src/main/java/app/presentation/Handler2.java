package app.presentation;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.holder.LegacyBarcodeScanner;
import app.library.support.FragmentUtilsKt;
import app.ui.binding.AbstractTabPagerToolbarBinding;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;

import functions.Callback;

import internal.Intrinsics;

import java.util.List;

import base.Unit;

import tabconfig.TabConfigurator;

/**
 * Kind 0 receives the screen list and builds the pager. Kind 1 passes login arguments to
 * applyFragmentTag, and any other kind passes no-library-card arguments.
 */
public final class Handler2 implements Callback {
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
                // The binding must exist before screens arrive. A null binding throws instead of
                // building the pager.
                if (binding == null) {
                    Intrinsics.m("binding");
                    throw null;
                }

                Intrinsics.c(screens);
                FragmentManager childFragmentManager = fragment.p();
                Intrinsics.e("getChildFragmentManager(...)", childFragmentManager);
                // The adapter gets the child fragment manager, so its page fragments are
                // registered under this fragment.
                OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(fragment, screens, childFragmentManager);
                ViewPager2 pager = binding.pager;
                pager.setAdapter(adapter);
                // The adapter is installed before the tab layout is linked to the pager, so the
                // link sees the pager's final page set.
                new LegacyBarcodeScanner(binding.tabLayout, pager, new TabConfigurator(7)).attach();
                return Unit.a;
            }
            case 1: {
                Intrinsics.f("it", (View) value);
                Presenter presenter = Presenter.ONBOARDING;
                NavigationTransition from = NavigationTransition.FROM_ONBOARDING;
                Intrinsics.f("presenter", presenter);
                Intrinsics.f("from", from);
                // Login always opens with the onboarding presenter and the from-onboarding
                // transition. Callers cannot choose either.
                ToLoginFragmentArgs args = new ToLoginFragmentArgs(presenter, from);
                FragmentUtilsKt.applyFragmentTag(this.fragment, args);
                return Unit.a;
            }
            default: {
                Intrinsics.f("it", (View) value);
                Presenter presenter = Presenter.ONBOARDING;
                Intrinsics.f("presenter", presenter);
                ToNoLibraryCardArgs args = new ToNoLibraryCardArgs(presenter);
                FragmentUtilsKt.applyFragmentTag(this.fragment, args);
                return Unit.a;
            }
        }
    }
}
