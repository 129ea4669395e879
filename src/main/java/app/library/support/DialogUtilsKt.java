/*
 * Sets a DialogFragment's dialog title to a single space.
 */
package app.library.support;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogUtilsKt {
    public static final int stable = 0;

    public static final void blankDialogTitle(DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Dialog dialog = dialogFragment.getDialog();
        // getDialog is null before the dialog exists or after it is gone, and the title is then
        // left alone.
        if (dialog != null) {
            dialog.setTitle(" ");
        }
    }
}
