/*
 * Immutable logout row holding a title and a content description. It equals another logout row
 * exactly when both strings match.
 */
package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import models.SettingsEvent;

public final class LogoutItem extends SettingsEvent {
    public final String title;
    public final String contentDescription;

    /**
     * Both strings are required, and a null throws before the fields are set.
     */
    public LogoutItem(String title, String contentDescription) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.title = title;
        this.contentDescription = contentDescription;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoutItem)) {
            return false;
        }
        LogoutItem logoutItem = (LogoutItem) other;
        if (!Intrinsics.areEqual(this.title, logoutItem.title) || !Intrinsics.areEqual(this.contentDescription, logoutItem.contentDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is title*31 + description, so a title hash of 3 and a description hash of 4
        // give 97. Swapping the two strings generally changes the result.
        return this.contentDescription.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text starts with Logout( rather than the class name.
        StringBuilder sb2 = new StringBuilder("Logout(title=");
        sb2.append(this.title);
        sb2.append(", contentDescription=");
        sb2.append(this.contentDescription);
        sb2.append(")");
        return sb2.toString();
    }
}
