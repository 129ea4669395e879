/*
 * Maps shelf titles, shelf links and item-visibility messages to localization keys returned by
 * getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum ShelfStrings {
    SHELVES("myShelves"),
    COMPLETED_SHELVES_TITLE("completedShelfTitle"),
    /**
     * The title key is shelfInProgress, with word order differing from the inProgressShelves link
     * key.
     */
    IN_PROGRESS_SHELVES_TITLE("shelfInProgress"),
    FOR_LATER_SHELVES_TITLE("forLaterShelfTitle"),
    /**
     * Uses myShelves, the same key as SHELVES, while the other links use their own shelf keys.
     */
    FOR_LATER_SHELVES_LINK("myShelves"),
    COMPLETED_SHELVES_LINK("completedShelves"),
    IN_PROGRESS_SHELVES_LINK("inProgressShelves"),
    SHELF_ITEM_SET_TO_PUBLIC("shelfItemSetToPublic"),
    SHELF_ITEM_SET_TO_PRIVATE("shelfItemSetToPrivate");

    private static final EnumEntries entries;
    private final String key;
    
    private ShelfStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
