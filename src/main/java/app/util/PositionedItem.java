package app.util;

/** An element that sorts by its position (SortComparator kind 8, ascending). */
public class PositionedItem {
    public int position;
}
