package app.util;

/** An element that sorts by its label (SortComparator kind 5). */
public class LabeledItem {
    public String label;
}
