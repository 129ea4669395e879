package app.ui.identity;

/** An element that sorts by its numeric id (SortComparator kind 18, ascending). */
public class ItemIdentity {
    public int id;
}
