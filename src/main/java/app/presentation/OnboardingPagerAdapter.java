/*
 * Feeds a ViewPager2 with fragments in one of two modes, fixed by the constructor used. Built for
 * OnboardingFragment, it holds the screen list and shows one page per entry: a splash page first,
 * then OnboardingPageFragment pages. Built for WebContentFragment, it holds a Presenter chosen
 * from the view model's post type and shows two WebContentFragment2 pages, recent and featured.
 * getItemCount and createFragment both switch on kind and cast data to match.
 */
package app.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.webcontent.ui.WebContentFragment2;

import com.selsanex.core.datamodels.webcontent.SortingOrder;
import com.selsanex.core.datamodels.webcontent.WebContentPostType;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import webcontent.PostTypeSwitchMappings;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    /**
     * Holds a List when kind is 0 and a Presenter when kind is 1; the casts below fail if that
     * pairing is broken.
     */
    public final Object data;

    public OnboardingPagerAdapter(OnboardingFragment fragment, List screens, FragmentManager childFragmentManager) {
        // Page fragments go into the host's child manager and follow the host fragment's
        // lifecycle.
        super(childFragmentManager, fragment.getLifecycle());
        this.kind = 0;
        Intrinsics.checkNotNullParameter(screens, "onboardingScreens");
        this.data = screens;
    }

    public OnboardingPagerAdapter(WebContentFragment fragment, FragmentManager childFragmentManager) {
        super(childFragmentManager, fragment.getLifecycle());
        this.kind = 1;
        WebContentPostType type = fragment.getViewModel().postType;
        int mapped;
        if (type == null) {
            mapped = -1;
        } else {
            // A mapped value of 1 selects blogs and 2 selects news; a null type (-1) or any other
            // value falls through to online resources.
            mapped = PostTypeSwitchMappings.$EnumSwitchMapping$0[type.ordinal()];
        }

        Object presenter;
        if (mapped != 1) {
            if (mapped != 2) {
                presenter = Presenter.WEB_CONTENT_ONLINE_RESOURCES;
            } else {
                presenter = Presenter.WEB_CONTENT_NEWS;
            }
        } else {
            presenter = Presenter.WEB_CONTENT_BLOGS;
        }

        this.data = presenter;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // The count includes entry 0, even though position 0 always shows the splash page
                // and never reads that entry.
                return ((List) this.data).size();
            default:
                return 2;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0: {
                // With three screens, position 0 gives SplashFragment, and positions 1 and 2 build
                // pages from entries 1 and 2.
                if (position == 0) {
                    return new SplashFragment();
                }

                OnboardingScreen onboardingScreen = (OnboardingScreen) ((List) this.data).get(position);
                Intrinsics.checkNotNullParameter(onboardingScreen, "onboardingScreen");
                OnboardingPageFragment pageFragment = new OnboardingPageFragment();
                Bundle arguments = new Bundle();
                // The screen's drawable and message travel as fragment arguments under the keys
                // imageData and data.
                arguments.putInt("imageData", onboardingScreen.drawable);
                arguments.putString("data", onboardingScreen.message);
                pageFragment.setArguments(arguments);
                return pageFragment;
            }
            default:
                Presenter presenter = (Presenter) this.data;
                SortingOrder sortingOrder;
                // Position 0 sorts by RECENT, and every other position (only 1, given a count of
                // 2) sorts by FEATURED. Both enums travel as their name() strings.
                if (position == 0) {
                    sortingOrder = SortingOrder.RECENT;
                    Intrinsics.checkNotNullParameter(sortingOrder, "sortingOrder");
                    Intrinsics.checkNotNullParameter(presenter, "presenter");
                    WebContentFragment2 listFragment = new WebContentFragment2();
                    Bundle args = new Bundle();
                    args.putString("sortingOrder", sortingOrder.name());
                    args.putString("presenter", presenter.name());
                    listFragment.setArguments(args);
                    return listFragment;
                } else {
                    sortingOrder = SortingOrder.FEATURED;
                    Intrinsics.checkNotNullParameter(sortingOrder, "sortingOrder");
                    Intrinsics.checkNotNullParameter(presenter, "presenter");
                    WebContentFragment2 listFragment = new WebContentFragment2();
                    Bundle args = new Bundle();
                    args.putString("sortingOrder", sortingOrder.name());
                    args.putString("presenter", presenter.name());
                    listFragment.setArguments(args);
                    return listFragment;
                }
        }
    }
}
