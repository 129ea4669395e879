package app.util;

/** An element that sorts by its order number (SortComparator kind 2, ascending). */
public class OrderedItem {
    public int order;
}
