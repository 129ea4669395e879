/*
 * Receives a FilterItem or HeaderItem when a filter list row is tapped.
 */
package app.searchfilter;


public interface FilterClickListener {
    void onItemSelected(FilterListRow item);
}
