/*
 * A single method taking the tapped item as a plain Object, so each receiver casts it itself.
 */
package adapters;

/** Receives the item of a tapped list row (the rows MultiClickListener serves: contact, other information, saved search, category, search result). */
public interface ItemClickCallback extends app.adapter.Callback {
    void onItemClick(Object item);
}
