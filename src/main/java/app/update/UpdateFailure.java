/*
 * Failure outcome that carries the update error code; equality is by that code, so two failures
 * with the same code are equal.
 */
package app.update;

import app.library.support.ConstantsKt;

public final class UpdateFailure extends ConstantsKt {
    public final UpdateErrorCode error;

    public UpdateFailure(UpdateErrorCode error) {
        super();

        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFailure)) {
            return false;
        }

        UpdateFailure that = (UpdateFailure) other;
        return this.error == that.error;
    }

    @Override
    public int hashCode() {
        // Hashing the code keeps hashCode consistent with equals; the error must be non-null here.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
