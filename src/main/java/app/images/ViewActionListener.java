/*
 * Two callbacks, chosen between by ViewClickForwarder's variant.
 */
package app.images;

public interface ViewActionListener {
    void onPrimaryClick();
    void onSecondaryClick();
}
