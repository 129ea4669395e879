/*
 * Context helpers for permission checks, downloads and sharing; each is a standalone call that
 * reaches a system service, with no state shared between them.
 */
package utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.core.content.ContextCompat

/** Whether the app holds [permission]. */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Hands [url] to the system's download manager (with the web view's cookies for it), saved under Downloads. */
fun Context.downloadFile(url: String) {
    // The saved file's name is guessed from the URL alone, with no content disposition or MIME
    // type given.
    val request = DownloadManager.Request(Uri.parse(url))
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null))
    // Forwarding the web view's cookies lets a download that needs a signed-in session succeed;
    // when there are no cookies for the URL, no header is added.
    CookieManager.getInstance().getCookie(url)?.let { request.addRequestHeader("Cookie", it) }
    (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

/** Opens the share sheet for [content]. */
fun Context.shareContent(content: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
    // A null chooser title leaves the system's default heading.
    startActivity(Intent.createChooser(send, null))
}
