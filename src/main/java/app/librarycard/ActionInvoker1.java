/*
 * Adapts a stored no-argument action into a one-argument callback. Each kind first checks that the
 * argument is non-null and then runs the action. The kind chosen at construction decides three
 * things: which type the argument is cast to, whether the action's result is passed back or
 * replaced by Unit, and whether a null action is skipped.
 */
package app.librarycard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker1 implements Function1 {
    public final int kind;
    public final Function0 action;

    public ActionInvoker1(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 checks the argument without casting it, so it accepts any non-null
                // object. It is also the only branch that returns the action's own result instead
                // of Unit.
                Intrinsics.checkNotNullParameter(obj, "it");
                return action.invoke();
            case 2:
                Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
                // Kinds 2 to 4 run identical steps and skip a null action; the other kinds would
                // throw NullPointerException on one.
                Function0 pending = action;
                if (pending != null) {
                    pending.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
                Function0 pending2 = action;
                if (pending2 != null) {
                    pending2.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
                Function0 pending3 = action;
                if (pending3 != null) {
                    pending3.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                action.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
