/*
 * The three fixed update outcomes, each a single shared instance that handleUpdateOutcome checks
 * with equals.
 */
package app.update;

import app.library.support.ConstantsKt;

public final class UpdateOutcome extends ConstantsKt {
    public static final UpdateOutcome SUCCESS = new UpdateOutcome();
    public static final UpdateOutcome CANCELLED = new UpdateOutcome();
    public static final UpdateOutcome DECLINED = new UpdateOutcome();
}
