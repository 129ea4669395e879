/*
 * Applies the accessibility importance given at construction to whatever View it is invoked with
 * and returns Unit. All four kind branches do the same thing, so the kind does not change the
 * result.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAccessibilitySetter implements Function1 {
    public final int kind;
    public final int importance;

    /**
     * The constructor takes importance first and kind second, the reverse of the field order.
     */
    public ViewAccessibilitySetter(int importance, int kind) {
        this.kind = kind;
        this.importance = importance;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                view.setImportantForAccessibility(this.importance);
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                view2.setImportantForAccessibility(this.importance);
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) obj;
                view3.setImportantForAccessibility(this.importance);
                return Unit.INSTANCE;
            default:
                View view4 = (View) obj;
                view4.setImportantForAccessibility(this.importance);
                return Unit.INSTANCE;
        }
    }
}
