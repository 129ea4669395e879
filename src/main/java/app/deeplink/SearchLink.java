/*
 * Deep-link destination wrapping the SearchRequest that DeepLinkResolver builds from a search
 * URL's query parameters.
 */
package app.deeplink;

import com.selsanex.core.datamodels.requestmodel.SearchRequest;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLink extends DeepLink {
    public final SearchRequest request;

    public SearchLink(SearchRequest request) {
        // A null request is rejected here, which keeps the hashCode and toString below from
        // dereferencing null.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchLink)) {
            return false;
        }
        SearchLink searchLink = (SearchLink) other;
        // Equality delegates to SearchRequest.equals, and hashCode uses the same request, so the
        // two stay consistent.
        return Intrinsics.areEqual(this.request, searchLink.request);
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "Search(request=" + this.request + ")";
    }
}
