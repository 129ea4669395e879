package ui.compose.layout;

import runtime.Reflection;

public final class w_2 {
    public static final w_2 a = new w_2();
    /**
     * Always a_2.a, assigned after the reflection call.
     */
    public static final a_2 b;

    static {
        // Resolves the class reference of x; the result is not used.
        Reflection.a.b(x.class).p();
        b = a_2.a;
    }
}
