package app.library.support

import android.content.Context
import app.dialog.DialogMessage

/** Shows [message] alone in the message dialog (no title, no buttons). */
fun Context.showMsgDialog(message: String) =
    ConnectivityHelper.showMessageDialog(this, DialogMessage(null, message, null, null, null as Int?))
