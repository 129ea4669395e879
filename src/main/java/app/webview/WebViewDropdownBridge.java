package app.webview;

import android.webkit.JavascriptInterface;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

public final class WebViewDropdownBridge {
    // Called from the page's JavaScript; only records that the event happened.
    @JavascriptInterface
    public final void onDropdownEvent(String str) {
        // The flag is static, so it is shared by all WebViewFragment instances. It may be set from
        // a non-UI thread, and the event text is ignored.
        WebViewFragment.myEventsSwitched = true;
    }
}
