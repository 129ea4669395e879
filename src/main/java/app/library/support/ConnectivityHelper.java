package app.library.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.dialog.DialogMessage;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;

import kotlin.jvm.functions.Function1;

/** The device's connectivity, and the screens' message dialogs. */
public final class ConnectivityHelper {
    private ConnectivityHelper() {
    }

    /** True when the active network is connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void showMessageDialog(Context context, DialogMessage dialogMessage, Function1 dismissAction) {
        showMessageDialog(context, dialogMessage, dismissAction, null, null);
    }

    /**
     * Shows the message in a dialog: its title when it has one, the description, and a button for
     * each action text it has, which runs the matching click callback.
     */
    public static void showMessageDialog(Context context, DialogMessage dialogMessage, Function1 dismissAction,
                                         Function1 positiveAction, Function1 negativeAction) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        if (dialogMessage.title != null) {
            dialog.title(null, dialogMessage.title);
        }
        dialog.message(null, dialogMessage.description, null);
        if (dialogMessage.positiveActionText != null) {
            dialog.positiveButton(null, dialogMessage.positiveActionText, positiveAction);
        }
        if (dialogMessage.negativeActionText != null) {
            dialog.negativeButton(null, dialogMessage.negativeActionText, negativeAction);
        }
        if (dismissAction != null) {
            DialogCallbackExtKt.onDismiss(dialog, dismissAction);
        }
        dialog.show();
    }
}
