/*
 * Creates no view of its own; binding is public and never assigned in this class, so it stays null
 * until set from outside.
 */
package app.presentation;

import androidx.fragment.app.Fragment;

import app.ui.binding.InfoItemBinding;

/**
 * The intro pager's first page (OnboardingPagerAdapter position 0): the library's logo, or its name
 * in the title where no logo loads (UiActionHandler case 1, ActionRunner case 0).
 */
public final class SplashFragment extends Fragment {
    public InfoItemBinding binding;
}
