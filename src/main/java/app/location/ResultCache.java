/*
 * Holds DEFAULT_VALUE, a constant set to 0 when the class loads.
 */
package app.location;

import java.util.WeakHashMap;

public abstract class ResultCache{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new WeakHashMap<>();
    }
}
