/*
 * Holds back the splash screen's first frame until startup reaches a state that can be shown, or
 * fails.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

import com.selsanex.ui.activities.splash.CustomInitialActivity;

import app.library.DisplayEmpty;
import app.library.ShelvesInfoEvent;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CustomInitialActivity activity;
    public final View rootView;

    public SplashPreDrawListener(CustomInitialActivity customInitialActivity, View view) {
        this.activity = customInitialActivity;
        this.rootView = view;
    }

    @Override
    public final boolean onPreDraw() {
        int i = CustomInitialActivity.INITIAL_STATE;
        CustomInitialActivity customInitialActivity = this.activity;
        // With an error present, drawing proceeds but the listener stays registered, so this check
        // runs again on each frame.
        if (customInitialActivity.getViewModel().startupError.getValue() != null) {
            return true;
        }
        // Hold the first frame until the startup state has settled
        Object state = customInitialActivity.getViewModel().startupState.getValue();
        if (!(state instanceof DisplayEmpty) && !(state instanceof ShelvesInfoEvent)) {
            // Returning false cancels this draw pass, and the listener is asked again on the next
            // one.
            return false;
        }
        // After DisplayEmpty or ShelvesInfoEvent the listener removes itself, and later frames
        // draw unchecked.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
