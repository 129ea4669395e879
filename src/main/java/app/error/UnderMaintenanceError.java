/*
 * Error value holding one non-null error key; two instances are equal, and hash alike, exactly
 * when their keys are equal.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;


public final class UnderMaintenanceError extends ErrorResult {

    public final String errorKey;

    public UnderMaintenanceError(final String errorKey) {
        // A null key fails at construction, so hashCode below can dereference errorKey without a
        // check.
        Intrinsics.checkNotNullParameter(errorKey, "errorKey");
        this.errorKey = errorKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnderMaintenanceError)) return false;

        UnderMaintenanceError that = (UnderMaintenanceError) other;

        if (!Intrinsics.areEqual(this.errorKey, that.errorKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same key gives the same hash, keeping hashCode in line with equals.
        return errorKey.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UnderMaintenanceError(errorKey=").append(errorKey).append(")").toString();
    }

}
