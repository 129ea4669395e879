/*
 * Navigation target telling the splash screen to open a web address instead of starting a screen;
 * links with equal urls are equal.
 */
package app.splash;

import androidx.datastore.preferences.protobuf.X_2;

public final class ExternalLink extends NavigationFlow {
    public final String url;

    public ExternalLink(String str) {
        super();
        // A null url throws here at once, so hashCode can call url.hashCode without a null guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof ExternalLink)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((ExternalLink) p0).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("External(url="), this.url, ")");
    }
}
