package app.feedback;

import enums.EnumEntryList;

import support.EnumEntriesFactory;

/**
 * Feedback sentiment with a string id, e.g. MIXED has id "mixed".
 */
public enum FeedbackSentiment {
    POSITIVE("positive"),
    MIXED("mixed"),
    NEGATIVE("negative");

    private final String id;

    /**
     * Built once from values(), so entry order matches declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    FeedbackSentiment(String str) {
        this.id = str;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }
}
