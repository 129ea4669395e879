package app.library.support

import android.content.Context
import utils.hasPermission

/** Whether the app holds [permission]. */
fun Context.permitted(permission: String): Boolean = hasPermission(permission)
