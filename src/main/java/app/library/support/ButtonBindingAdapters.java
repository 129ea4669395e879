/*
 * Static binding adapters that set a toolbar's navigation icon from a dismiss action, and a view's
 * visibility from a nullable flag.
 */
package app.library.support;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.navigation.DismissAction;

/**
 * Binding adapters for toolbars and buttons.
 */
public final class ButtonBindingAdapters {
    private ButtonBindingAdapters() {
    }

    /**
     * Gives the toolbar the navigation button of its dismiss action: a back arrow, a close button
     * or none. {@code showBack}, when given, decides instead: a back arrow or none.
     */
    public static void bindDismissAction(Toolbar toolbar, DismissAction action, Object viewModel, Boolean showBack, Boolean unused) {
        // A non-null showBack replaces the given action: true gives BACK and false gives NONE,
        // whatever action was passed.
        if (showBack != null) {
            action = showBack ? DismissAction.BACK : DismissAction.NONE;
        }
        if (action == DismissAction.BACK) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        } else if (action == DismissAction.CLOSE) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material);
        } else {
            // NONE, null or any other action clears the icon, so a reused toolbar loses an earlier
            // arrow or close button.
            toolbar.setNavigationIcon(null);
        }
    }

    public static void bindVisible(View view, Boolean visible) {
        // Null counts as false, so only TRUE shows the view; hidden means GONE, and the view takes
        // no layout space.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
