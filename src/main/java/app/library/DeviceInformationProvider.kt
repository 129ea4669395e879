/*
 * A one-property contract: implementers supply the Context that device details are read through.
 */
package app.library

import android.content.Context

/** The device's information the feedback form sends (its display, through [context]). */
interface DeviceInformationProvider {
    val context: Context
}
