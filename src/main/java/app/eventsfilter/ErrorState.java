/*
 * Carries the dialog message of a failed filter request as one of the filter screen's states. Two
 * errors are equal, and hash alike, when their messages are equal.
 */
package app.eventsfilter;

import app.dialog.DialogMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends EventsFilterState {
    public final DialogMessage message;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorState) other).message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "Error(message=" + this.message + ")";
    }

    public ErrorState(DialogMessage message) {
        this.message = message;
    }
}
