package app.library.support

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.core.content.ContextCompat

/** Context helpers: permissions, downloads and sharing. */
object ContextHelper {
    /** Whether the app holds [permission]. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Hands [url] to the system's download manager (with the web view's cookies for it), saved under Downloads. */
    @JvmStatic
    fun download(context: Context, url: String) {
        val fileName = URLUtil.guessFileName(url, null, null)
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        CookieManager.getInstance().getCookie(url)?.let { request.addRequestHeader("Cookie", it) }
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Opens the share sheet for [text]. */
    @JvmStatic
    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }

    /** Shows [view] when [value] is there, hides it (gone) otherwise. */
    @JvmStatic
    fun setVisible(view: android.view.View, value: Any?) {
        view.visibility = if (value != null) android.view.View.VISIBLE else android.view.View.GONE
    }
}
