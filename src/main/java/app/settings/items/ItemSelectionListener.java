/*
 * Callback that receives the chosen settings row as its SettingsEvent.
 */
package app.settings.items;

import models.SettingsEvent;

public interface ItemSelectionListener {
    void onItemSelected(SettingsEvent event);
}
