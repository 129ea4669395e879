/*
 * Static helpers for day names, blank checks, case changes, initials and enum lookup, plus a
 * mapping from surface rotation to degrees. The only shared state is a main-thread Handler created
 * on first use.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Looper;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.core.datamodels.LinkType;

import java.util.Locale;


public abstract class StringUtils {

    /**
     * volatile lets the unlocked first read in getMainHandler see a fully built Handler.
     */
    public static volatile Handler mainHandler;

    /**
     * Double-checked locking: the lock is taken only while mainHandler is null, and the second
     * check stops two threads from each creating a Handler. Messages posted through createAsync
     * skip synchronization barriers.
     */
    public static Handler getMainHandler() {
        Handler handler = mainHandler;
        if (handler != null) {
            return handler;
        }
        synchronized (StringUtils.class) {
            if (mainHandler == null) {
                mainHandler = Handler.createAsync(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * Exact, case-sensitive match using java.util.Calendar numbering, Sunday 1 to Saturday 7;
     * "Sunday" or any other text gives null, and a null string throws NullPointerException.
     */
    public static final Integer dayOfWeekToNumber(String str) {
        switch (str) {
            case "sunday":
                return 1;
            case "monday":
                return 2;
            case "tuesday":
                return 3;
            case "wednesday":
                return 4;
            case "thursday":
                return 5;
            case "friday":
                return 6;
            case "saturday":
                return 7;
        }
        return null;
    }

    public static final boolean isBlank(String str) {
        return !isNotBlank(str);
    }

    /**
     * False for null, empty or whitespace-only text, so isBlank(null) is true.
     */
    public static final boolean isNotBlank(String str) {
        return (str == null || str.length() == 0 || kotlin.text.StringsKt.isBlank(str)) ? false : true;
    }

    /**
     * Lower-cases with the default locale, so the result depends on the device locale; e.g.
     * ("ABC", "x_") gives "x_abc".
     */
    public static String lowercaseWithPrefix(String str, String str2) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "prefix");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return str2.concat(lowerCase);
    }

    /**
     * Surface rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees; any other value throws
     * IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 90;
        }
        if (i == 2) {
            return 180;
        }
        if (i == 3) {
            return 270;
        }
        throw new IllegalArgumentException(X_2.f(i, "Unsupported surface rotation: "));
    }

    /**
     * Returns the first constant whose name matches ignoring case, or null when none do; a null
     * string throws.
     */
    public static final LinkType findLinkType(String str) {
        for (LinkType linkType : LinkType.values()) {
            if (str.equalsIgnoreCase(linkType.name())) {
                return linkType;
            }
        }
        return null;
    }

    /**
     * Splits the lower-cased text on underscores and capitalizes each part, so "LINK_TYPE" gives
     * "LinkType". The result is empty only for empty input or underscores alone, and then the
     * lower-cased input is returned with its first letter capitalized, so "__" stays "__".
     */
    public static final String toCamelCase(String str, Locale locale) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        String result = "";
        for (String component : StringsKt.split(lowerCase, new String[]{"_"}, false, 0)) {
            result = result + (Object) capitalizeFirst(component, locale);
        }
        if (result.length() != 0) return result;

        String fallback = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(fallback, "toLowerCase(...)");
        return capitalizeFirst(fallback, locale);
    }

    /**
     * Returns only the first character upper-cased and drops the rest, so "abc" gives "A" and the
     * null case comes back as "NULL".
     */
    public static final String toUpperFirst(String str) {
        // A null or empty input turns into "null" before upper-casing
        Character ch = (str == null || str.length() == 0) ? null : str.charAt(0);
        String s = String.valueOf(ch);
        Locale ROOT = Locale.ROOT;
        String s2 = s.toUpperCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(s2, "toUpperCase(...)");
        return s2;
    }

    /**
     * Only a lower-case first character changes, to its title case, which differs from upper case
     * for letters such as 'ǆ' becoming 'ǅ'; empty text is returned unchanged.
     */
    public static final String capitalizeFirst(String str, Locale locale) {
        String str2;
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = str.charAt(0);
            if (Character.isLowerCase(charAt)) {
                str2 = String.valueOf(kotlin.text.CharsKt.titlecase(charAt, locale));
            } else {
                str2 = String.valueOf(charAt);
            }
            StringBuilder append = sb.append(str2);
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return append.append(substring).toString();
        }
        return str;
    }

    /** The initials of a card holder's name: the first letters of its first and last words, upper case. */
    public static final String initialsOf(String name) {
        // Trimming and splitting on whitespace runs leaves [""] for an empty or blank name, which
        // is caught below; e.g. "Ada Maria Lovelace" gives "AL", and a single word gives one
        // letter.
        String[] words = name.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return "";
        }
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase(Locale.getDefault());
    }

    /**
     * The text with its first character upper-cased (Locale.ROOT), the rest as it is; null stays
     * null.
     */
    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Empty text also comes back unchanged; upper-casing can lengthen the first character, so
        // "ß" becomes "SS".
        return str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1);
    }
}
