/*
 * Joins the non-blank text parts into one comma-separated string for spoken row text.
 */
package app.library.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the spoken text of a row from its parts.
 */
public final class HtmlUtils {
    /**
     * Not instantiable; join is static.
     */
    private HtmlUtils() {
    }

    /** The parts that are neither null nor blank, in order, separated by ", ". */
    public static String join(List<String> parts) {
        List<String> kept = new ArrayList<>();
        for (String part : parts) {
            // Blank means whitespace only after trim. Kept parts are added untrimmed, so ["Title",
            // " ", null, "Author"] gives "Title, Author".
            if (part != null && !part.trim().isEmpty()) {
                kept.add(part);
            }
        }
        // When no part is kept, the result is the empty string.
        return String.join(", ", kept);
    }
}
