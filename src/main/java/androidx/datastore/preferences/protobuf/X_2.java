/*
 * Static helpers that build strings with StringBuilder, compute a float from four operands, and
 * build or freeze a map keyed by Class. The o, n and m helpers append to a builder the caller
 * passes in, so that builder keeps the new text after the call. The k, i and f helpers each use a
 * fresh builder. The map built by s can be passed to w, which returns a copy that cannot be
 * changed.
 */
package androidx.datastore.preferences.protobuf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The small string and arithmetic helpers that the project's toString() methods and a few
 * formatters call under this name (pieces of their own expressions, moved out of line). Each one
 * returns what the inline expression would: StringBuilder appends, so a null reads "null".
 */
public final class X_2 {

    private X_2() {
    }

    /** The builder's text with value and suffix appended. */
    public static String o(StringBuilder sb, Object value, String suffix) {
        // The caller's builder is changed in place. Calling o twice on the same builder appends
        // twice, and the second result contains both appends.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String n(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The char is appended as a character, not as its numeric code, so m(sb, 5, ')') ends the text
     * with "5)".
     */
    public static String m(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** first + second. */
    public static String k(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** prefix + value + suffix. */
    public static String i(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }

    /** prefix + value: the value comes first in the call. */
    public static String f(int value, String prefix) {
        // Note the argument order: f(3, "x=") returns "x=3".
        return new StringBuilder().append(prefix).append(value).toString();
    }

    /** The point between start and end at the given fraction: (end - start) * fraction + offset. */
    public static float a(float end, float start, float fraction, float offset) {
        // Worked example: a(10, 2, 0.5f, 2) = (10 - 2) * 0.5 + 2 = 6.
        return (end - start) * fraction + offset;
    }

    /**
     * A field descriptor's properties holding one: the value filed under its type (the schema
     * copies in app.library.support file each field's tag this way). The value must be of the type.
     */
    public static Map<Class<?>, Object> s(Class<?> type, Object value) {
        Map<Class<?>, Object> properties = new HashMap<>();
        // Class.cast throws ClassCastException when value is not an instance of type. A null value
        // passes the cast and is stored as null.
        properties.put(type, type.cast(value));
        return properties;
    }

    /** The built descriptor's properties: a copy of those given, closed to change. */
    @SuppressWarnings("unchecked")
    public static Map<Class<?>, Object> w(Object properties) {
        // Because the map is copied, later changes to the argument do not show in the result.
        // Calls that would modify the result throw UnsupportedOperationException, and an argument
        // that is not a Map throws ClassCastException.
        return Collections.unmodifiableMap(new HashMap<>((Map<Class<?>, Object>) properties));
    }
}
