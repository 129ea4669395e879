/*
 * Three feedback sentiments, each with a lowercase string id; getEntries returns them in
 * declaration order from an EnumEntries list built once from values().
 */
package app.feedback;

import kotlin.enums.EnumEntries;


public enum FeedbackSentiment {
    POSITIVE("positive"),
    MIXED("mixed"),
    NEGATIVE("negative");

    private final String id;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    FeedbackSentiment(String str) {
        this.id = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }
}
