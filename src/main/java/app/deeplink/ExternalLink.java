/*
 * Deep-link destination carrying a URL string; equality, hash and text form depend only on that
 * url.
 */
package app.deeplink;

import androidx.datastore.preferences.protobuf.X_2;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalLink extends DeepLink {
    public final String url;

    public ExternalLink(String url) {
        this.url = url;
    }

    /**
     * Two links with equal url strings compare equal and hash alike, so they act as the same key
     * in maps and sets.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalLink)) {
            return false;
        }
        ExternalLink externalLink = (ExternalLink) other;
        return Intrinsics.areEqual(this.url, externalLink.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("ExternalLink(url="), this.url, ")");
    }
}
