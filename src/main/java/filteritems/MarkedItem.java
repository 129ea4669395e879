/*
 * Holds three strings as public final fields, set once in the constructor. Nothing is checked, so
 * any of them may be null.
 */
package filteritems;

/**
 * An unselected option of the search filter list: its section, its id and the text shown (name
 * and count).
 */
public final class MarkedItem {
    public final String sectionId;
    public final String itemId;
    public final String text;

    public MarkedItem(String sectionId, String itemId, String text) {
        this.sectionId = sectionId;
        this.itemId = itemId;
        this.text = text;
    }
}
