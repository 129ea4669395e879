/*
 * Makes a long-duration snackbar with empty text on a view; a second call then sets its message
 * and tint. Only CRITICAL and SUCCESS change the background, so every other level keeps the
 * theme's default.
 */
package app.navigation;

import android.view.View;

import app.ui.webview.StatusLevel;

import com.google.android.material.snackbar.Snackbar;
import com.selsanex.R;

/**
 * Merged helper imported under several package names; only the snackbar role ViewUtils uses is
 * written here: a snackbar on the view, its message and a background by status level.
 */
public final class NavControllerFinder2 {
    private NavControllerFinder2() {
    }

    public static Snackbar createSnackbar(View view) {
        // The text starts empty because applyMessage sets the real message afterwards.
        return Snackbar.make(view, "", Snackbar.LENGTH_LONG);
    }

    public static void applyMessage(Snackbar snackbar, String message, StatusLevel level) {
        snackbar.setText(message);
        if (level == StatusLevel.CRITICAL) {
            snackbar.setBackgroundTint(snackbar.getContext().getColor(R.color.status_unavailable));
        } else if (level == StatusLevel.SUCCESS) {
            snackbar.setBackgroundTint(snackbar.getContext().getColor(R.color.accent));
        }
    }
}
