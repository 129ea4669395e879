/*
 * Lists Android resource ids for font files, one int for each weight and style of two typefaces.
 * Java inlines these static final ints into any code that uses them.
 */
package app.promos;

public abstract class FontIds {
    /**
     * First id in the run; each later field is one more than the field before it.
     */
    public static final int merriweather_black = 2131296256;
    public static final int merriweather_black_italic = 2131296257;
    public static final int merriweather_bold = 2131296258;
    public static final int merriweather_bold_italic = 2131296259;
    public static final int merriweather_italic = 2131296260;
    public static final int merriweather_light = 2131296261;
    public static final int merriweather_light_italic = 2131296262;
    public static final int merriweather_regular = 2131296263;
    public static final int open_sans_bold = 2131296264;
    public static final int open_sans_bold_italic = 2131296265;
    public static final int open_sans_extrabold = 2131296266;
    public static final int open_sans_extrabold_italic = 2131296267;
    public static final int open_sans_italic = 2131296268;
    public static final int open_sans_light = 2131296269;
    public static final int open_sans_light_italic = 2131296270;
    public static final int open_sans_regular = 2131296271;
    public static final int open_sans_semibold = 2131296272;
    public static final int open_sans_semibold_italic = 2131296273;
}
