/*
 * Consumes every key event, the back key included, so a dialog using it cannot be closed by a key
 * press.
 */
package app.ui.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyBlocker implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return true;
    }
}
