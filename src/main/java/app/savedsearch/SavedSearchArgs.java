/*
 * Reads the SavedSearch parcelable stored under the key "savedSearch" in a navigation argument
 * bundle.
 */
package app.savedsearch;

import android.os.Bundle;

import com.selsanex.core.datamodels.SavedSearch;

public abstract class SavedSearchArgs {
    public static Object getSavedSearch(Bundle bundle) {
        return bundle.getParcelable("savedSearch", SavedSearch.class);
    }
}
