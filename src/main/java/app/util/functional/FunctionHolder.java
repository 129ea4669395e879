/*
 * Shared static C0_2 built once, at class load, from NullaryFunction.INSTANCE.
 */
package app.util.functional;

import Z.C0_2;

public abstract class FunctionHolder {

    public static final C0_2 function = new C0_2(NullaryFunction.INSTANCE);
}
