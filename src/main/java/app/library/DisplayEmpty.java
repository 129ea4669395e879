/*
 * Display item for an empty state: a label and an icon, plus an optional description, action text,
 * action value and action style.
 */
package app.library;

public final class DisplayEmpty extends DisplayItem {
    public final ActionStyle actionStyle;
    public final Integer icon;
    public final String label;
    public final String description;
    public final String actionText;
    public final String actionValue;

    public DisplayEmpty(String str, Integer num, String str2, String str3, String str4, ActionStyle actionStyle, int i) {
        // Set bits in i mark arguments that take their default value.
        str2 = (i & 4) != 0 ? null : str2;
        str3 = (i & 8) != 0 ? null : str3;
        str4 = (i & 16) != 0 ? null : str4;
        // For example i = 36 sets bits 4 and 32, so the description becomes null and the style
        // BUTTON, whatever was passed.
        actionStyle = (i & 32) != 0 ? ActionStyle.BUTTON : actionStyle;
        // label and icon ignore i and are always stored as given.
        this.label = str;
        this.icon = num;
        this.description = str2;
        this.actionText = str3;
        this.actionValue = str4;
        this.actionStyle = actionStyle;
    }
}
