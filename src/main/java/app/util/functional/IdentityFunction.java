/*
 * One-argument Kotlin function that returns its argument unchanged, shared as INSTANCE, which
 * ActionHolder passes to q_2.
 */
package app.util.functional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {

    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    @Override
    public final Object invoke(Object value) {
        return value;
    }

    /**
     * Arity is passed to Lambda and is 1 for INSTANCE, matching invoke's one parameter.
     */
    public IdentityFunction(int arity) {
        super(arity);
    }
}
