/*
 * Resolves each URI from its query alone, giving the success outcome or null.
 */
package handlers;

import android.net.Uri;

import app.deeplink.RequestOutcome;
import app.deeplink.UriResolver;

/**
 * A page's resolver, by kind. Kind 11 is the registration page's (the only one built): the page
 * hands back to the app after a finished registration with a url whose query has
 * registration=success, which resolves to RequestOutcome.SUCCESS; any other url stays in the page.
 */
public final class DefaultErrorHandler implements UriResolver {
    public final int kind;

    public DefaultErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object resolve(Uri uri) {
        // isHierarchical guards getQueryParameter, which throws on opaque URIs such as mailto:.
        // The comparison is exact and case-sensitive, so registration=Success gives null.
        return uri.isHierarchical() && "success".equals(uri.getQueryParameter("registration")) ? RequestOutcome.SUCCESS : null;
    }
}
