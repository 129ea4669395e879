/*
 * Produces the saved search screen's labels on demand by looking each string key up through the
 * view model. switchId 0 to 3 select the saved searches title and the run, rename and remove
 * labels.
 */
package app.savedsearch;

import app.strings2.CommonStringKey;
import app.strings2.SearchStrings;
import kotlin.jvm.functions.Function0;

// Lazy localized labels of the saved search screen; switchId selects the label
public final class SavedSearchStrings implements Function0 {
    public final int switchId;
    public final SavedSearchViewModel viewModel;

    public SavedSearchStrings(SavedSearchViewModel viewModel, int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                return this.viewModel.getString(SearchStrings.SAVED_SEARCHES.getKey());
            case 1:
                return this.viewModel.getString(SearchStrings.RUN_SAVED_SEARCH.getKey());
            case 2:
                return this.viewModel.getString(SearchStrings.RENAME_SAVED_SEARCH.getKey());
            case 3:
                return this.viewModel.getString(SearchStrings.REMOVE_SAVED_SEARCH.getKey());
            // Default covers every switchId outside 0 to 3, not only 4, and gives the close label.
            default:
                return this.viewModel.getString(CommonStringKey.NAVIGATE_CLOSE.getKey());
        }
    }
}
