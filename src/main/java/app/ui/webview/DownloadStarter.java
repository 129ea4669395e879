/*
 * Passes the URL of each download the WebView starts to onDownload; the user agent, headers, MIME
 * type and length are dropped.
 */
package app.ui.webview;

import android.webkit.DownloadListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStarter implements DownloadListener {

    public final Function1 onDownload;

    public DownloadStarter(final Function1 onDownload) {
        this.onDownload = (Function1) onDownload;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Function1 callbackWrapper = this.onDownload;
        if (callbackWrapper != null) {
            // Throws NullPointerException for a null URL, but only when a callback is set.
            Intrinsics.checkNotNull(url);
            ((Function1) callbackWrapper).invoke(url);
        }
    }
}
