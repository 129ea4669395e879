package app.util;

/** Something that loads its data again when told to. */
public interface RefreshTarget {
    void refresh();
}
