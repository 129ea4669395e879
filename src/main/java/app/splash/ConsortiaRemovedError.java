/*
 * Value object for the startup error raised when a consortium is removed, holding a nullable
 * library name and website link. SplashError gives it the same title key and website action as
 * AppDisabledError but a different message.
 */
package app.splash;

import androidx.datastore.preferences.protobuf.X_2;

public final class ConsortiaRemovedError extends SplashError {
    public final String libraryName;
    public final String websiteLink;

    public ConsortiaRemovedError(String str, String str2) {
        this.libraryName = str;
        this.websiteLink = str2;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof ConsortiaRemovedError)) {
            return false;
        }
        ConsortiaRemovedError consortiaRemovedError = (ConsortiaRemovedError) p0;
        // Intrinsics.areEqual tolerates nulls, so two errors with both fields null are equal.
        // Equality also needs this exact class, so an AppDisabledError with the same values never
        // matches.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.libraryName, consortiaRemovedError.libraryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.websiteLink, consortiaRemovedError.websiteLink);
    }

    @Override
    public final int hashCode() {
        String str = this.libraryName;
        int i = 0;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.websiteLink;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("ConsortiaRemovedError(libraryName=").append(this.libraryName).append(", websiteLink="), this.websiteLink, ")");
    }
}
