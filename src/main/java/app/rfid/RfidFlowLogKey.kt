/*
 * Holds one log-line template per RFID checkout step. The three reading steps carry a "(message)"
 * slot for their detail, while the deactivation and success lines are fixed text.
 */
package app.rfid

/** The steps of an RFID checkout that go into its flow log; "(message)" takes the step's detail. */
enum class RfidFlowLogKey(val description: String) {
    BEGIN_TAG_READING("Begin tag reading: (message)"),
    TAG_READING_ERROR("Tag reading error: (message)"),
    BARCODE_NOT_FOUND("Barcode not found: (message)"),
    DEACTIVATION_REQUIRED("Security deactivation required"),
    DEACTIVATION_NOT_REQUIRED("Security deactivation not required"),
    TAG_DEACTIVATION_ERROR("Tag deactivation error"),
    SUCCESSFUL_FLOW("Checkout flow successful"),
}
