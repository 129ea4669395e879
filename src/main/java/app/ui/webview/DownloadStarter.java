package app.ui.webview;

import android.webkit.DownloadListener;

import app.functional.Callback;
import app.runtime.CallbackWrapper;
import app.runtime.NullChecks;

public final class DownloadStarter implements DownloadListener {

    public final CallbackWrapper onDownload;

    public DownloadStarter(final Callback onDownload) {
        this.onDownload = (CallbackWrapper) onDownload;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        CallbackWrapper callbackWrapper = this.onDownload;
        // With no callback set the download is ignored.
        if (callbackWrapper != null) {
            NullChecks.checkNotNull(url);
            ((Callback) callbackWrapper).invoke(url);
        }
    }
}
