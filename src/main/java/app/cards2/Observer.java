/*
 * Each selection hands one stored card to the switcher's listener.
 */
package app.cards2;

import com.selsanex.database.entities.LibraryCard;

/** Hears the stored card picked in a card switcher's list. */
public interface Observer {
    void onCardSelected(LibraryCard card);
}
