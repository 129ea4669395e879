/*
 * Integer ids of style resources, one constant per style name.
 */
package app.resources;

public abstract class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2132083221;
    public static final int TextAppearance_Compat_Notification_Info = 2132083222;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083224;
    public static final int TextAppearance_Compat_Notification_Time = 2132083227;
    public static final int TextAppearance_Compat_Notification_Title = 2132083229;
    public static final int Widget_Compat_NotificationActionContainer = 2132083625;
    public static final int Widget_Compat_NotificationActionText = 2132083626;
    /**
     * Set in the static block below, so unlike the inline ids it is read at run time instead of
     * being folded into callers as a constant.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2132083936;
    }
}
