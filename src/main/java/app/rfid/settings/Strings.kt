/*
 * Maps each part of the decode-tag screen (title, disclaimer, start, cancel, done) to its string
 * key, which is read through the key property.
 */
package app.rfid.settings

/** Keys of the decode-RFID-tag texts in the library's strings. */
enum class Strings(val key: String) {
    ACCESSIBILITY_DECODE_RFID_LABEL("decodeRfidTagTitle"),
    ACCESSIBILITY_DECODE_RFID_DISCLAIMER_TEXT("decodeRfidTagDisclaimer"),
    ACCESSIBILITY_DECODE_RFID_START_SCAN("decodeRfidTagStartScan"),
    ACCESSIBILITY_DECODE_RFID_NEGATIVE_ACTION("decodeRfidTagCancel"),
    ACCESSIBILITY_DECODE_RFID_DISMISS_ACTION_TEXT("decodeRfidTagDone"),
}
