/*
 * Wraps a dialog message as a view state compared by value: two instances are equal when their
 * messages are equal, and the event handler shows the message with a retry action.
 */
package app.searchfilter;

import app.dialog.DialogMessage;

public final class ErrorState extends ViewState {
    public final DialogMessage message;

    public ErrorState(DialogMessage dialogMessage) {
        this.message = dialogMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    /**
     * Throws for a null message, which the constructor does not reject.
     */
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
