/*
 * Mutable holder that pairs an int position with a float position offset.
 */
package app.ui2;

public final class OrderedItem {
    public int position;
    public float positionOffset;
}
