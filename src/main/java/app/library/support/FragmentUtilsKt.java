package app.library.support;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtilsKt {
    public static final int stable = 0;

    /**
     * Pops one entry from the back stack of the fragment's nav controller.
     */
    public static final void resetFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Navigates to the destination action at most once per current destination, tracked by a tag
     * on the fragment's view.
     */
    public static void applyFragmentTag(Fragment fragment, NavDirections destination) {
        Integer num;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (currentDestination != null) {
                num = currentDestination.getId();
            } else {
                num = null;
            }
            View view = fragment.getView();
            // A view without the tag, or no view at all, counts as matching.
            Object tag = (view != null) ? view.getTag(2131362707) : null;
            // Navigates only while the current destination still matches the one tagged on the view.
            boolean a = Intrinsics.areEqual(tag == null ? num : tag, num);
            if (a) {
                View view2 = fragment.getView();
                if (view2 != null) {
                    // Records the current destination id so a later call from another destination
                    // is skipped.
                    view2.setTag(2131362707, num);
                }
            }
            if (a) {
                NavHostFragment.findNavController(fragment).navigate(destination.getActionId(), destination.getArguments(), null);
            }
        } catch (Exception e) {
            // Navigation failures are ignored.
        }
    }

    /**
     * Closes the screen: a dialog is dismissed (its destination leaves the back stack with it),
     * a page pops one entry from its nav controller's back stack.
     */
    public static void close(Fragment fragment) {
        if (fragment instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) fragment).dismiss();
        } else {
            resetFragment(fragment);
        }
    }
}
