/*
 * Wraps one CardDetails as a settings row and derives equals, hashCode and toString from that
 * single card, so items built from equal cards count as the same row.
 */
package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import models.SettingsEvent;

/**
 * Row that shows the user's card. It must wrap non-null CardDetails.
 */
public final class UserCardItem extends SettingsEvent {
    public final CardDetails userCard;

    public UserCardItem(CardDetails userCard) {
        Intrinsics.checkNotNullParameter(userCard, "userCard");
        this.userCard = userCard;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserCardItem)) {
            return false;
        }
        UserCardItem userCardItem = (UserCardItem) other;
        // Delegates to CardDetails.equals, so row equality follows whatever that class defines.
        if (!Intrinsics.areEqual(this.userCard, userCardItem.userCard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the card's own hash, which matches equals.
        return this.userCard.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UserCardItem(userCard=");
        sb2.append(this.userCard);
        sb2.append(")");
        return sb2.toString();
    }
}
