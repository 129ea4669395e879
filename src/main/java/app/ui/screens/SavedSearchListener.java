package app.ui.screens;

import com.selsanex.core.datamodels.SavedSearch;

import app.savedsearch.SearchAction;

/** Hears a saved-search row's clicks: the row runs its search, its action button opens its actions. */
public interface SavedSearchListener {
    void onSavedSearchAction(SavedSearch savedSearch, SearchAction action);
}
