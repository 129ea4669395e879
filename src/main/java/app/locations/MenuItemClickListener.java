/*
 * Handles clicks in a location popup menu by running the matching callback held by a
 * ParserBuilder: edit uses its second field and remove its first.
 */
package app.locations;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.selsanex.R;

import app.database.adapters.ParserBuilder;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ParserBuilder callbacks;

    public MenuItemClickListener(ParserBuilder parserBuilder) {
        this.callbacks = parserBuilder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ParserBuilder parserBuilder = this.callbacks;
        if (itemId == R.id.edit) {
            LocationActionCallback locationActionCallback = (LocationActionCallback) parserBuilder.second;
            if (locationActionCallback != null) {
                locationActionCallback.a();
            }
        } else {
            // Ids other than edit and remove return false so the menu does not treat the click as
            // handled; a null callback is skipped but the click still counts as handled.
            if (itemId != R.id.remove) {
                return false;
            }
            LocationActionCallback locationActionCallback2 = (LocationActionCallback) parserBuilder.first;
            if (locationActionCallback2 != null) {
                locationActionCallback2.a();
            }
        }
        return true;
    }
}
