/*
 * Holds int identifiers as public static final fields on an abstract class; none of them is
 * computed, and since all are final, other code can only read them.
 */
package app.res.constants;

public abstract class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165323;
    public static final int compat_button_inset_vertical_material = 2131165324;
    public static final int compat_button_padding_horizontal_material = 2131165325;
    public static final int compat_button_padding_vertical_material = 2131165326;
    public static final int compat_control_corner_material = 2131165327;
    public static final int compat_notification_large_icon_max_height = 2131165328;
    public static final int compat_notification_large_icon_max_width = 2131165329;
    /**
     * The three fastscroll fields are blank finals, and Java requires each to be assigned exactly
     * once in the static block below before class initialization completes.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165491;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165492;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165493;
    public static final int notification_action_icon_size = 2131166185;
    public static final int notification_action_text_size = 2131166186;
    public static final int notification_big_circle_margin = 2131166187;
    public static final int notification_content_margin_start = 2131166188;
    public static final int notification_large_icon_height = 2131166189;
    public static final int notification_large_icon_width = 2131166190;
    public static final int notification_main_column_padding_top = 2131166191;
    public static final int notification_media_narrow_margin = 2131166192;
    public static final int notification_right_icon_size = 2131166193;
    public static final int notification_right_side_padding_top = 2131166194;
    public static final int notification_small_icon_background_padding = 2131166195;
    public static final int notification_small_icon_size_as_large = 2131166196;
    public static final int notification_subtext_size = 2131166197;
    public static final int notification_top_pad = 2131166198;
    public static final int notification_top_pad_large_text = 2131166199;

    static {
        // Because these three get their values from a static initializer, they are not constant
        // expressions. They cannot serve as switch case labels, and callers see them only after
        // this class is initialized, while the inline-valued fields are copied into callers when
        // those are compiled.
        fastscroll_default_thickness = 2131165396;
        fastscroll_margin = 2131165397;
        fastscroll_minimum_range = 2131165398;
    }
}
