/*
 * Value object for the startup error raised when the app is turned off for a library. It carries a
 * library name and a website link, and either one may be null. Two errors are equal when both
 * fields are equal.
 */
package app.splash;

import androidx.datastore.preferences.protobuf.X_2;

public final class AppDisabledError extends SplashError {
    public final String libraryName;
    public final String websiteLink;

    public AppDisabledError(String str, String str2) {
        this.libraryName = str;
        this.websiteLink = str2;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof AppDisabledError)) {
            return false;
        }
        AppDisabledError appDisabledError = (AppDisabledError) p0;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.libraryName, appDisabledError.libraryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.websiteLink, appDisabledError.websiteLink);
    }

    @Override
    public final int hashCode() {
        String str = this.libraryName;
        int i = 0;
        // Each null field counts as 0 in this two-field hash. So a null libraryName with
        // websiteLink "a" gives 0 * 31 + 97 = 97, and equal objects always share a hash.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.websiteLink;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("AppDisabled(libraryName=").append(this.libraryName).append(", websiteLink="), this.websiteLink, ")");
    }
}
