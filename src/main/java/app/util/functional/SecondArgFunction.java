/*
 * Two-argument Kotlin function that returns its second argument, shared as INSTANCE, which
 * ActionHolder passes to q_2.
 */
package app.util.functional;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondArgFunction extends Lambda implements Function2 {

    public static final SecondArgFunction INSTANCE = new SecondArgFunction(2);

    @Override
    public final Object invoke(Object scope, Object value) {
        // The cast throws ClassCastException for a first argument that is not a FunctionBase,
        // while null passes, even though only value is returned.
        FunctionBase functionBase = (FunctionBase) scope;
        return value;
    }

    public SecondArgFunction(int arity) {
        super(arity);
    }
}
