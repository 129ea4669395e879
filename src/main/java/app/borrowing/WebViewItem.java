/*
 * Wraps web-view fragment arguments as a Borrowing navigation target, held by HeaderItem and
 * StatusItem as their optional navAction. Two targets are equal when their arguments are equal.
 */
package app.borrowing;

import kotlin.jvm.internal.Intrinsics;

import app.webview.WebViewFragmentArgs;

public final class WebViewItem implements Borrowing {

    public final WebViewFragmentArgs navArgs;

    public WebViewItem(WebViewFragmentArgs webViewFragmentArgs) {
        this.navArgs = webViewFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.navArgs, ((WebViewItem) obj).navArgs);
    }

    @Override
    public final int hashCode() {
        // Hashes the arguments alone, so it agrees with equals.
        return this.navArgs.hashCode();
    }

    @Override
    public final String toString() {
        return "WebView(navArgs=" + this.navArgs + ")";
    }
}
