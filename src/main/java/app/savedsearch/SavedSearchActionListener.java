/*
 * Forwards a click on a saved search row to the row holder's listener, tagged with a SearchAction
 * picked by switchId, and always returns Unit whatever the click value is.
 */
package app.savedsearch;

import com.selsanex.core.datamodels.SavedSearch;

import app.ui.screens.SavedSearchListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click handlers of a saved search row; switchId selects the action
public final class SavedSearchActionListener implements Function1 {
    public final int switchId;
    public final SavedSearchViewHolder owner;
    public final SavedSearch search;

    public SavedSearchActionListener(SavedSearchViewHolder owner, SavedSearch search, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
        this.search = search;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId) {
            // Case 0 asks for the row's actions menu; every other switchId, not only 1, runs the
            // search.
            case 0: {
                SavedSearchListener listener = this.owner.listener;
                // A holder built with a null listener makes the click do nothing.
                if (listener != null) {
                    listener.onSavedSearchAction(this.search, SearchAction.OPEN_ACTIONS);
                }
                break;
            }
            default: {
                SavedSearchListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onSavedSearchAction(this.search, SearchAction.RUN_SEARCH);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
