package utils

import android.webkit.WebView
import app.deeplink.UrlVisitHandler
import app.library.DismissInterceptor
import app.library.support.WebViewConfig

/** Applies the app's web settings and its web client with the screen's callbacks (see [WebViewConfig.configure]). */
fun WebView.setup(
    onPageLoadState: (Boolean) -> Unit,
    client: UrlVisitHandler,
    onShareablePageChange: (Boolean) -> Unit,
    onDownloadRequest: (String?) -> Unit,
    onDismiss: (Boolean) -> Unit,
    analyticsProvider: DismissInterceptor,
    isBibApp: (Boolean) -> Unit,
    onUnsecurePage: (String) -> Unit,
) = WebViewConfig.configure(
    this, onPageLoadState, client, onShareablePageChange, onDownloadRequest, onDismiss, analyticsProvider, isBibApp, onUnsecurePage
)
