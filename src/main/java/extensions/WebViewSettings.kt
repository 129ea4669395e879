/*
 * Configures a web view for the app's pages with a client that reports loading starts and ends
 * through one callback. Each main-frame navigation is passed to the visit handler. For example, a
 * page load reports true then false, and a navigation the handler claims reports nothing because
 * the web view never loads it.
 */
package extensions

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink.UrlVisitHandler
import app.library.OpenTarget

/**
 * Sets the web view up for the app's pages (JavaScript and DOM storage on): [onLoadingChanged]
 * hears true when a page starts loading and false when it has finished, and [urlVisitHandler]
 * decides each main-frame navigation (handled in the app, opened outside, or loaded here).
 */
fun WebView.setupWebViewSettings(onLoadingChanged: (Boolean) -> Unit, urlVisitHandler: UrlVisitHandler) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onLoadingChanged(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onLoadingChanged(false)
        }

        // Navigations in subframes always load inside the web view. For the main frame, a true
        // result from the handler stops the web view from loading the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.isForMainFrame && urlVisitHandler.shouldOverrideUrlLoading(view, request.url, OpenTarget.MAIN_FRAME)
    }
}
