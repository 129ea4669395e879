/*
 * Lets a list row be handed any item to show.
 */
package app.recycler;

/** A list row that shows the item it is given. */
public interface ItemBinder {
    void bind(Object item);
}
