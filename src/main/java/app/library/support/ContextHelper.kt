package app.library.support

import android.content.Context
import utils.downloadFile
import utils.shareContent
import utils.hasPermission as contextHasPermission

/** Context helpers: permissions, downloads and sharing. */
object ContextHelper {
    /** Whether the app holds [permission]. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = context.contextHasPermission(permission)

    /** Hands [url] to the system's download manager (with the web view's cookies for it), saved under Downloads. */
    @JvmStatic
    fun download(context: Context, url: String) = context.downloadFile(url)

    /** Opens the share sheet for [text]. */
    @JvmStatic
    fun share(context: Context, text: String) = context.shareContent(text)

    /** Shows [view] when [value] is there, hides it (gone) otherwise. */
    @JvmStatic
    fun setVisible(view: android.view.View, value: Any?) {
        view.visibility = if (value != null) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Shows [text] briefly in a toast. */
    @JvmStatic
    fun showMessage(context: Context, text: String) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_LONG).show()
    }
}
