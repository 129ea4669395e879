package app.ui.screens;

import java.util.Objects;

/**
 * The header of the saved-searches section of the search screen: its title, the title as a
 * heading for accessibility, and the "view all" button's label and description.
 */
public final class SavedSearchesHeaderItem {
    public final String title;
    public final String headingText;
    public final String viewAllLabel;
    public final String viewAllContentDescription;

    public SavedSearchesHeaderItem(String title, String headingText, String viewAllLabel, String viewAllContentDescription) {
        this.title = title;
        this.headingText = headingText;
        this.viewAllLabel = viewAllLabel;
        this.viewAllContentDescription = viewAllContentDescription;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SavedSearchesHeaderItem)) return false;
        SavedSearchesHeaderItem o = (SavedSearchesHeaderItem) other;
        return Objects.equals(title, o.title) && Objects.equals(headingText, o.headingText)
                && Objects.equals(viewAllLabel, o.viewAllLabel) && Objects.equals(viewAllContentDescription, o.viewAllContentDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, headingText, viewAllLabel, viewAllContentDescription);
    }
}
