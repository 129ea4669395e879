/*
 * Accumulates one flow's log text for a single report.
 */
package app.rfid

import app.logging.ErrorReporter

/** Collects the lines of one RFID checkout flow and sends them to the crash reporter as one entry. */
class RfidFlowLogger(private val errorReporter: ErrorReporter) {
    var logBuffer: String = ""

    /**
     * Reports the buffer, then empties it so the next flow starts fresh.
     */
    fun logDataAndClear() {
        errorReporter.reportError(logBuffer)
        logBuffer = ""
    }
}
