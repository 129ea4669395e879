/*
 * Startup error wrapping a LocalizableError, whose formatted description SplashError shows as the
 * message, with a refresh action and no title.
 */
package app.splash;

import app.strings2.LocalizableError;

public final class GenericError extends SplashError {
    public final LocalizableError cause;

    public GenericError(LocalizableError localizableError) {
        this.cause = localizableError;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof GenericError)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((GenericError) p0).cause);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which accepts a null cause, this call requires cause to be non-null.
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "GenericError(value=" + this.cause + ")";
    }
}
