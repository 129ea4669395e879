/*
 * Wraps a list of display features with value equality: two instances compare equal and hash alike
 * when their lists are equal.
 */
package ui.compose.layout;

import java.util.List;

import collections.CollectionMerger;

public final class z_2 {
    public final Object a;

    public z_2(List<?> displayFeatures) {
        this.a = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !z_2.class.equals(other.getClass())) {
            return false;
        }
        z_2 info = (z_2) other;
        return this.a.equals(info.a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        // Example: features f1 and f2 print as WindowLayoutInfo{ DisplayFeatures[f1, f2] }.
        return CollectionMerger.joinToString((Iterable) this.a, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
