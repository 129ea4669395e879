/*
 * Immutable value pairing a drawable resource id with a message, compared and hashed by both
 * fields.
 */
package app.presentation;

import androidx.datastore.preferences.protobuf.X_2;

public final class OnboardingScreen {
    public final int drawable;
    public final String message;

    public OnboardingScreen(int drawable, String message) {
        this.drawable = drawable;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnboardingScreen) {
                OnboardingScreen that = (OnboardingScreen) other;
                int drawable = that.drawable;
                // message must not be null, because equals and hashCode both call methods on it.
                if (this.drawable == drawable && this.message.equals(that.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so drawable 2 with a message hash of 5 gives 2
        // * 31 + 5 = 67. Equal screens always hash alike.
        return this.message.hashCode() + (Integer.hashCode(this.drawable) * 31);
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("OnboardingScreen(drawable=").append(this.drawable).append(", message="), this.message, ")");
    }
}
