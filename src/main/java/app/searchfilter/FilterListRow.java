package app.searchfilter;

/**
 * A row chosen in the search filter list: a FilterItem (one filter value) or a HeaderItem (a
 * whole section), as FilterClickListener receives it.
 */
public abstract class FilterListRow {
}
