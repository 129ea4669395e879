package app.locationservices

import android.content.Context
import app.library.DeviceInformationProvider

/** The device's services over the application [context]; kind 6 is the feedback form's device information. */
class LocationServicesProvider(override val context: Context, @JvmField val kind: Int) : DeviceInformationProvider
