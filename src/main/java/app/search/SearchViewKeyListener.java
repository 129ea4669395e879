/*
 * Key listener on a search view that clears the query text on a long delete press and lets every
 * other key pass through.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // A long press on the delete key (67) clears the whole query.
        if (event.isLongPress() && keyCode == 67) {
            TextView searchText = (EditText) searchView.findViewById(2131362619);
            if (searchText != null) {
                searchText.setText("");
            }
            // Returning true consumes the long press; returning false leaves other keys to normal
            // handling.
            return true;
        }
        return false;
    }

    public SearchViewKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
