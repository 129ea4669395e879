/*
 * Error value for a network failure identified only by a non-null error key; two instances are
 * equal when their keys match.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;


public final class NetworkError extends ErrorResult {

    public final String errorKey;

    public NetworkError(final String errorKey) {
        // Rejects a null key at construction, which lets hashCode call errorKey.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(errorKey, "errorKey");
        this.errorKey = errorKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkError)) return false;
        NetworkError that = (NetworkError) other;
        if (!Intrinsics.areEqual(this.errorKey, that.errorKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return errorKey.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("NetworkError(errorKey=").append(errorKey).append(")").toString();
    }
}
