/*
 * Pairs each barcode-scanning and flashlight text with its string key, which getKey reads back.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum BarcodeStringKey {
    BARCODE("barcode"),
    BARCODE_ACCESSIBILITY_LABEL("barcodeAccessibilityLabel"),
    /**
     * Constant names do not follow the key text: this one returns
     * libraryCardBarcodeAccessibilityLabel, not a barcodeAccessibility key.
     */
    BARCODE_ACCESSIBILITY_TEXT("libraryCardBarcodeAccessibilityLabel"),
    BARCODE_ACCESSIBILITY_HINT("libraryCardBarcodeScanButtonAccessibilityHint"),
    BARCODE_SCAN_TITLE("barcodeScanTitle"),
    /**
     * CheckoutStringKey also declares a BARCODE_SCAN_HINT, with key checkoutScanHint; the two
     * constants are distinct and return different strings.
     */
    BARCODE_SCAN_HINT("barcodeScanHint"),
    BARCODE_NO_ENTRY_FOUND("barcodeScanErrorEntryNotFound"),
    BARCODE_SCAN_CARD_TITLE("libraryCardBarcodeScanTitle"),
    BARCODE_SCAN_CARD_HINT("libraryCardBarcodeScanHint"),
    BARCODE_CARD_NOT_FOUND("barcodeCardNotFound"),
    BARCODE_ENTRY_NOT_FOUND("barcodeTitleNotFound"),
    FLASHLIGHT_ON("flashlightOn"),
    FLASHLIGHT_OFF("flashlightOff"),
    BARCODE_NOT_SUPPORTED("barcodeScanErrorInvalidFormat");

    private final String key;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private BarcodeStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
