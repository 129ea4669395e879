/*
 * Connects a WebView's page lifecycle and navigation to the app through callbacks. When a page
 * starts, onLoadingChanged gets true and onKnownPageStarted learns whether the URL contains any
 * NavigationPath fragment. When a page finishes, onLoadingChanged gets false, and on the two
 * ScriptedPath pages a script is run in the page. For each navigation request, the library and
 * bib-page callbacks fire first, then http links are diverted to onHttpUrl, and main-frame
 * requests are decided by urlVisitHandler. Every history update is also passed to urlVisitHandler.
 */
package app.ui.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;
import app.library.DismissInterceptor;
import app.library.OpenTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.deeplink.UrlVisitHandler;

public final class AppWebViewClient extends WebViewClient {

    /**
     * Gets Boolean.TRUE from onPageStarted and Boolean.FALSE from onPageFinished; it is invoked
     * without a null check.
     */
    public final Function1 onLoadingChanged;

    /**
     * Handles history updates and main-frame navigations; it is dereferenced without a check, so
     * it must be non-null.
     */
    public final UrlVisitHandler urlVisitHandler;

    /**
     * Receives true when the starting URL contains any NavigationPath value, false otherwise or
     * when the URL is null.
     */
    public final Function1 onKnownPageStarted;

    /**
     * Receives urlMatcher.shouldHandleUri(url), or false when urlMatcher is null.
     */
    public final Function1 onLibraryUrl;

    public final DismissInterceptor urlMatcher;

    /**
     * Receives true only when the request's path, not its full URL, contains BIB_PAGE's fragment.
     */
    public final Function1 onBibPageChanged;

    /**
     * Receives the full string of an http-scheme link that the WebView was told not to load.
     */
    public final Function1 onHttpUrl;

    public AppWebViewClient(final Function1 onLoadingChanged, UrlVisitHandler urlVisitHandler, final Function1 onKnownPageStarted, final Function1 onLibraryUrl, DismissInterceptor urlMatcher, final Function1 onBibPageChanged, final Function1 onHttpUrl) {
        // Each callback is kept as given; all but onLoadingChanged may be null.
        this.onLoadingChanged = (Function1) onLoadingChanged;
        this.urlVisitHandler = urlVisitHandler;
        this.onKnownPageStarted = (Function1) onKnownPageStarted;
        this.onLibraryUrl = onLibraryUrl;
        this.urlMatcher = urlMatcher;
        this.onBibPageChanged = (Function1) onBibPageChanged;
        this.onHttpUrl = (Function1) onHttpUrl;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // The handler's return value is ignored here, so the history entry is recorded whatever it
        // decides.
        if (webView != null && url != null) {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            this.urlVisitHandler.shouldOverrideUrlLoading(webView, uri, OpenTarget.MAIN_FRAME);
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        ((Function1) this.onLoadingChanged).invoke(Boolean.FALSE);
        // Matching is a case-sensitive substring test anywhere in the URL, so
        // "…/account/username?x=1" matches. The script adds a click listener to the first submit
        // input, which passes the first text input's value to a page-global AccountSwitch object.
        if (url != null && StringsKt.contains(url, ScriptedPath.ACCOUNT_SETTINGS.getValue(), false) && webView != null) {
            webView.loadUrl("javascript:(function() {\n                    var inputField = document.querySelector('input[type=\"text\"]');\n                    var button = document.querySelector('input[type=\"submit\"]');\n                    button.addEventListener('click', function() {\n                    var value = inputField.value;\n                     AccountSwitch.accountSettingsSwitched(\"Updated account settings\", value);});\n                    })()");
        }
        // Adds a click listener to the first '.registration-dropdown-mobile' element that calls
        // UpcomingEvent.onDropdownEvent; no result callback is given to evaluateJavascript.
        if (url != null && StringsKt.contains(url, ScriptedPath.UPCOMING_EVENTS.getValue(), false) && webView != null) {
            webView.evaluateJavascript("javascript:(function() {\n                var button = document.querySelector('.registration-dropdown-mobile');\n                button.addEventListener('click', function() { \n                    UpcomingEvent.onDropdownEvent(status);});\n                    })()", null);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Function1 callbackWrapper = this.onKnownPageStarted;
        if (callbackWrapper != null) {
            boolean isKnownPage = false;
            if (url != null) {
                for (NavigationPath navigationPath : NavigationPath.values()) {
                    if (StringsKt.contains(url, navigationPath.getValue(), false)) {
                        isKnownPage = true;
                        break;
                    }
                }
            }
            ((Function1) callbackWrapper).invoke(Boolean.valueOf(isKnownPage));
        }
        super.onPageStarted(webView, url, bitmap);
        ((Function1) this.onLoadingChanged).invoke(Boolean.TRUE);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // These callbacks fire for every request, subframes included, before any override decision
        // is made.
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                Function1 callback = this.onLibraryUrl;
                if (callback != null) {
                    DismissInterceptor dismissInterceptor = this.urlMatcher;
                    callback.invoke(dismissInterceptor != null ? dismissInterceptor.shouldHandleUri(url) : false);
                }
                Function1 bibPageChanged = this.onBibPageChanged;
                if (bibPageChanged != null) {
                    // Only the path is tested, so "/v2/record/42" yields true, while a query such
                    // as "?next=v2/record" does not.
                    String path = url.getPath();
                    ((Function1) bibPageChanged).invoke(path != null && StringsKt.contains(path, NavigationPath.BIB_PAGE.getValue(), false));
                }
                // plain http links are handed to the callback instead of loading in the web view
                if (Intrinsics.areEqual(url.getScheme(), "http")) {
                    Function1 callbackWrapper = this.onHttpUrl;
                    if (callbackWrapper != null) {
                        String uri = url.toString();
                        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                        ((Function1) callbackWrapper).invoke(uri);
                    }
                    // True stops the WebView from loading the link even when onHttpUrl is null.
                    return true;
                }
            }
        }
        // Non-http main-frame requests are decided by urlVisitHandler; subframe and null requests
        // fall to the default, which lets the WebView load them.
        if (webView != null && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            Uri url2 = webResourceRequest.getUrl();
            Intrinsics.checkNotNullExpressionValue(url2, "getUrl(...)");
            return this.urlVisitHandler.shouldOverrideUrlLoading(webView, url2, OpenTarget.MAIN_FRAME);
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
