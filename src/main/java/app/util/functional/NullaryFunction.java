/*
 * Zero-argument Kotlin function that returns null on every call, shared as INSTANCE, which
 * FunctionHolder wraps.
 */
package app.util.functional;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullaryFunction extends Lambda implements Function0 {

    public static final NullaryFunction INSTANCE = new NullaryFunction(0);

    @Override
    public final Object invoke() {
        return null;
    }

    /**
     * INSTANCE passes arity 0, matching the parameterless invoke.
     */
    public NullaryFunction(int arity) {
        super(arity);
    }
}
