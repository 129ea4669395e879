package app.library.support;

import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import app.library.DismissInterceptor;
import app.ui.webview.AppWebViewClient;
import app.ui.webview.DownloadStarter;
import app.deeplink.UrlVisitHandler;

/**
 * Configuration for the app's {@link WebView}s.
 */
public abstract class WebViewConfig {
    public static final int STABILITY = 0;

    /**
     * Applies the app's web settings and hands the given callbacks to the web view's client
     * and download listener.
     */
    public static final void configure(// TARGET ===========================================================
            WebView view,
            // CALLBACKS ============================================================================
            Function1 onLoadingChanged,
            UrlVisitHandler onRequest,
            Function1 onKnownPageStarted,
            Function1 onDownload,
            Function1 onLibraryUrl,
            DismissInterceptor dismissInterceptor,
            Function1 onBibPageChanged,
            Function1 onLoadFailed) {
        // The user agent is extended rather than replaced, so the platform's default string stays
        // at the front and the app marker follows it.
        WebSettings settings = view.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " ShelfApp/2.15.0 (Android; 1553)");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);

        // A view holds one client and one download listener, so calling configure again replaces
        // whatever an earlier call installed.
        view.setWebViewClient(new AppWebViewClient(
                onLoadingChanged, onRequest, onKnownPageStarted, onLibraryUrl, dismissInterceptor, onBibPageChanged, onLoadFailed));
        view.setDownloadListener(new DownloadStarter(onDownload));
    }

    // Convenience =========================================================================================

    public static void configureWithDefaults(WebView view,
            Function1 onLoadingChanged,
            UrlVisitHandler onRequest,
            Function1 onLibraryUrl,
            DismissInterceptor dismissInterceptor,
            int defaults) {
        // A set 0x10 bit drops onLibraryUrl, a set 0x20 bit drops dismissInterceptor.
        configure(view, onLoadingChanged, onRequest, null,
                null, ((defaults & 0x10) != 0 ? null : onLibraryUrl),
                ((defaults & 0x20) != 0 ? null : dismissInterceptor), null, null);
    }

    /**
     * The settings web page's set-up: the app's web settings, its loading and dismiss callbacks
     * and the link interception, without share, download or page-kind callbacks.
     */
    public static void setUpWebView(WebView view,
            Function1 onLoadingChanged,
            UrlVisitHandler onRequest,
            Function1 onLibraryUrl,
            DismissInterceptor dismissInterceptor) {
        configureWithDefaults(view, onLoadingChanged, onRequest, onLibraryUrl, dismissInterceptor, 0);
    }
}
