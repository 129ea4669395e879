package app.searchfilter;

import app.library.support.MetadataReader;

/**
 * Receives the row model chosen in the search filter list, either a FilterItem or a HeaderItem.
 */
public interface FilterClickListener {
    void onItemSelected(MetadataReader item);
}
