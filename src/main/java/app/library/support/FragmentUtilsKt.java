package app.library.support;

import android.view.View;

import androidx.fragment.app.B_2;

import app.navgraph.Destination;
import app.navgraph.NavigationNode;
import app.navigation.NavControllerFinder2;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtilsKt {
    public static final int stable = 0;

    /**
     * Pops one entry from the back stack of the fragment's nav controller.
     */
    public static final void resetFragment(B_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavControllerFinder2.findNavController(fragment).popBackStack();
    }

    /**
     * Navigates to the destination action at most once per current destination, tracked by a tag
     * on the fragment's view.
     */
    public static void applyFragmentTag(B_2 fragment, Destination destination) {
        Integer num;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            NavigationNode currentDestination = NavControllerFinder2.findNavController(fragment).getCurrentDestination();
            if (currentDestination != null) {
                num = currentDestination.id;
            } else {
                num = null;
            }
            View view = fragment.m0;
            // A view without the tag, or no view at all, counts as matching.
            Object tag = (view != null) ? view.getTag(2131362707) : null;
            // Navigates only while the current destination still matches the one tagged on the view.
            boolean a = Intrinsics.areEqual(tag == null ? num : tag, num);
            if (a) {
                View view2 = fragment.m0;
                if (view2 != null) {
                    // Records the current destination id so a later call from another destination
                    // is skipped.
                    view2.setTag(2131362707, num);
                }
            }
            if (a) {
                NavControllerFinder2.findNavController(fragment).navigate(destination.getActionId(), destination.getArguments(), null);
            }
        } catch (Exception e) {
            // Navigation failures are ignored.
        }
    }
}
