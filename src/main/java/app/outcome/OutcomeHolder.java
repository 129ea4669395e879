/*
 * Wraps a raw Function1 so it can be stored and passed as a plain object; this class never calls
 * it.
 */
package app.outcome;

import kotlin.jvm.functions.Function1;

/** Holds the callback a finished call's outcome is handed to (UiActionHandler case 10). */
public final class OutcomeHolder {
    public final Function1 onOutcome;

    public OutcomeHolder(Function1 onOutcome) {
        this.onOutcome = onOutcome;
    }
}
