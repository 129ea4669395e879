/*
 * Static binding adapters that wire and fill a toolbar's menu. Clicks go to a single listener, and
 * the title, description and visibility apply to the first item.
 */
package app.library.support;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding adapters for a toolbar's menu item (a screen's close or confirm action).
 */
public final class ToolbarBindingAdapters {
    /**
     * Not instantiable; the adapters are static.
     */
    private ToolbarBindingAdapters() {
    }

    /** A tap on the toolbar's menu item goes to the listener. */
    public static void setOnCloseClickListener(Toolbar toolbar, View.OnClickListener listener) {
        toolbar.setOnMenuItemClickListener(item -> {
            // Any menu item tap reaches the listener, and the listener receives the toolbar as its
            // View, not the item.
            listener.onClick(toolbar);
            // Returning true marks the click as handled.
            return true;
        });
    }

    /** The toolbar's menu item takes the title, description and visibility given. */
    public static void bindMenuItem(Toolbar toolbar, String title, String description, Boolean visible) {
        Menu menu = toolbar.getMenu();
        // An empty menu, for example one not yet inflated, leaves nothing to bind.
        if (menu.size() == 0) {
            return;
        }
        // Only the first item is bound; any further items are left as they are.
        MenuItem item = menu.getItem(0);
        item.setTitle(title);
        item.setContentDescription(description);
        // Boolean.TRUE.equals treats null as false, so an unset visibility hides the item.
        item.setVisible(Boolean.TRUE.equals(visible));
    }
}
