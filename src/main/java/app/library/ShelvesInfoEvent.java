/*
 * Display item carrying one value of any type, kept as given.
 */
package app.library;

public final class ShelvesInfoEvent extends DisplayItem {
    public final Object value;

    public ShelvesInfoEvent(Object obj) {
        super();
        this.value = obj;
    }
}
