/*
 * Holds three integer identifiers as public static final constants.
 */
package app.ids;

public abstract class ViewIds {
    public static final int onAttachStateChangeListener = 2131362473;
    public static final int onDateChanged = 2131362474;
    public static final int textWatcher = 2131362729;
}
