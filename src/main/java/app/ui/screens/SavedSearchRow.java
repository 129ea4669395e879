package app.ui.screens;

import com.selsanex.core.datamodels.SavedSearch;

/**
 * A saved search as a row of the search screen's list, with the label accessibility reads for it.
 */
public final class SavedSearchRow {
    public final SavedSearch savedSearch;
    public final String accessibilityLabel;

    public SavedSearchRow(SavedSearch savedSearch, String accessibilityLabel) {
        this.savedSearch = savedSearch;
        this.accessibilityLabel = accessibilityLabel;
    }
}
