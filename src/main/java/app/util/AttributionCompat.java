/*
 * Wrappers over Context attribution tags, both API 30: one derives a context carrying a tag, the
 * other reads a context's tag.
 */
package app.util;

import android.content.Context;

public abstract class AttributionCompat {
    public static Context withAttributionTag(Context context, String tag) {
        return context.createAttributionContext(tag);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }
}
