package app.ui.webview;

import app.snackbar.SnackbarCallback;
import app.snackbar.SnackbarView;

import com.selsanex.R;

/**
 * Applies the snackbar text appearance, or the variant allowing pointer interaction; a null view
 * is ignored.
 */
public final class SnackbarCallbacks implements SnackbarCallback {

    @Override // app.snackbar.SnackbarCallback
    public final void applyStyle(SnackbarView snackbarView) {
        if (snackbarView != null) {
            // Affects only the text views inside the snackbar.
            ViewUtilsKt.applyTextAppearanceToTexts(snackbarView, R.style.SnackbarTextAppearance);
        }
    }

    @Override // app.snackbar.SnackbarCallback
    public final void applyPointerStyle(SnackbarView snackbarView) {
        if (snackbarView != null) {
            ViewUtilsKt.applyTextAppearanceToTexts(snackbarView, R.style.SnackbarTextAppearanceAllowPointer);
        }
    }
}
