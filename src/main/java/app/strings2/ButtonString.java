/*
 * Holds a single constant whose fixed string key is read through getKey.
 */
package app.strings2;

/**
 * Keys of the dialog buttons' labels.
 */
public enum ButtonString {
    OKAY("okay");
    private final String key;

    ButtonString(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
