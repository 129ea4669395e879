/*
 * Error value holding one non-null error key; equality, hashing and the text form all derive from
 * that key alone.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;


public final class ServerError extends ErrorResult {

    public final String errorKey;

    public ServerError(final String errorKey) {
        // A null key fails here, so equals, hashCode and toString can use errorKey directly.
        Intrinsics.checkNotNullParameter(errorKey, "errorKey");
        this.errorKey = errorKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServerError)) return false;

        ServerError that = (ServerError) other;

        if (!Intrinsics.areEqual(this.errorKey, that.errorKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return errorKey.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ServerError(errorKey=").append(errorKey).append(")").toString();
    }

}
