package app.library.support

import android.content.Context
import android.net.ConnectivityManager

/** The device's connectivity. */
object ConnectivityHelper {

    /** True when the active network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
