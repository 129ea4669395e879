package app.librarycard;

import android.view.View;

import fonts.FontTarget;
import functions.Callback;
import functions.Function0;
import jvm.Intrinsics;
import stdlib.Unit;

/**
 * Wraps a Function0 as a one-argument callback that ignores its argument after a null check; kind
 * picks the argument type checked.
 */
public final class ActionInvoker1 implements Callback {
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
                Intrinsics.f("it", (FontTarget) obj);
                action.a();
                return Unit.a;
            case 1:
                Intrinsics.f("it", obj);
                // Kind 1 returns the action's result; all other kinds return Unit.
                return action.a();
            case 2:
                Intrinsics.f("it", (FontTarget) obj);
                // Kinds 2 to 4 tolerate a null action and then do nothing; other kinds assume it
                // is set.
                Function0 pending = action;
                if (pending != null) {
                    pending.a();
                }
                return Unit.a;
            case 3:
                Intrinsics.f("it", (FontTarget) obj);
                Function0 pending2 = action;
                if (pending2 != null) {
                    pending2.a();
                }
                return Unit.a;
            case 4:
                Intrinsics.f("it", (FontTarget) obj);
                Function0 pending3 = action;
                if (pending3 != null) {
                    pending3.a();
                }
                return Unit.a;
            case 5:
                Intrinsics.f("it", (View) obj);
                action.a();
                return Unit.a;
            default:
                Intrinsics.f("it", (FontTarget) obj);
                action.a();
                return Unit.a;
        }
    }
}
