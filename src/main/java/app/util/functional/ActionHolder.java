/*
 * The static initializer sets zeroValue to 0 and builds a q_2 from SecondArgFunction and
 * IdentityFunction without keeping it.
 */
package app.util.functional;

import androidx.appcompat.app.q_2;

public abstract class ActionHolder {

    public static final int zeroValue;

    static {
        zeroValue = 0;
        new q_2(26, SecondArgFunction.INSTANCE, IdentityFunction.INSTANCE, false);
    }
}
