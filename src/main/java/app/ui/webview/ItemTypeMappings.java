package app.ui.webview;

import app.strings2.ItemFormat;

/**
 * Maps each item format ordinal to a switch index from 1 to 11; an unlisted constant keeps 0 and
 * matches no case.
 */
public abstract class ItemTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] formats = new int[ItemFormat.values().length];
        try {
            formats[ItemFormat.ACCESSIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.AUDIOBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.BOOK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.CDDVD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.EBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.GAME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.MAGAZINEJOURNAL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.MOVIE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.MUSIC.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.EQUIPMENT.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[ItemFormat.OTHER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = formats;
    }
}
