/*
 * Builds two tables that give CardBarcodeType and LibraryCardBarcodeFormat the same case numbers,
 * CODABAR 1, CODE_128 2, CODE_39 3 and ITF 4, so a switch on either type branches the same way.
 */
package app.ui.webview;

import app.barcode.CardBarcodeType;

import com.selsanex.core.datamodels.LibraryCardBarcodeFormat;

public abstract class BarcodeFormatMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by the enum's constant count. A constant not listed here stays 0, and
        // any constant missing at run time is skipped by its catch. For example, ITF maps to 4 in
        // both tables.
        int[] barcodeTypes = new int[CardBarcodeType.values().length];
        try {
            barcodeTypes[CardBarcodeType.CODABAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            barcodeTypes[CardBarcodeType.CODE_128.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            barcodeTypes[CardBarcodeType.CODE_39.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            barcodeTypes[CardBarcodeType.ITF.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = barcodeTypes;
        int[] cardFormats = new int[LibraryCardBarcodeFormat.values().length];
        try {
            cardFormats[LibraryCardBarcodeFormat.CODABAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardFormats[LibraryCardBarcodeFormat.CODE_128.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardFormats[LibraryCardBarcodeFormat.CODE_39.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardFormats[LibraryCardBarcodeFormat.ITF.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = cardFormats;
    }
}
