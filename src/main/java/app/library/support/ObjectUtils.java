package app.library.support;

/**
 * Extends or complements <code>Object</code>.
 */
public abstract class ObjectUtils {
    public static final int STABILITY = 0;

    /**
     * Helper/utility function to check two possibly null objects for value equality.
     * @param lhs One object, may be null
     * @param rhs The other object, may be null
     * @return <code>true</code> if both are the same reference (<code>==</code>)
     * or <code>lhs</code> equals <code>rhs</code>, <code>false</code> otherwise
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        // Two nulls are equal. A null lhs with a non-null rhs gives false without calling equals.
        // The result depends on lhs.equals, so it matches a swapped call only when equals is
        // symmetric.
        return lhs == rhs || lhs != null && lhs.equals(rhs);
    }
}
