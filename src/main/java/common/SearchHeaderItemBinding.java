package common;

/**
 * A row of the events filter list the user tapped: a category header (HeaderItem) or a filter
 * option (FilterItem).
 */
public abstract class SearchHeaderItemBinding {
}
