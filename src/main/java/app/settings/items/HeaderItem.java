/*
 * Immutable section header row holding a title, a content description and a top padding value,
 * with equals, hashCode and toString all based on those three fields.
 */
package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import models.SettingsEvent;

public final class HeaderItem extends SettingsEvent {
    public final String title;
    public final String contentDescription;
    public final int topPadding;

    /**
     * The arguments come in the order title, padding, description, which differs from the field
     * order. A null title or description throws before any field is set.
     */
    public HeaderItem(String title, int topPadding, String contentDescription) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.title = title;
        this.contentDescription = contentDescription;
        this.topPadding = topPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        if (!Intrinsics.areEqual(this.title, headerItem.title) || !Intrinsics.areEqual(this.contentDescription, headerItem.contentDescription) || this.topPadding != headerItem.topPadding) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (title*31 + description)*31 + padding. For hashes 1 and 2 and
        // padding 5, that gives 33*31 + 5 = 1028.
        return Integer.hashCode(this.topPadding) + (this.contentDescription.hashCode() + this.title.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Header(title=");
        sb2.append(this.title);
        sb2.append(", contentDescription=");
        sb2.append(this.contentDescription);
        sb2.append(", topPadding=");
        sb2.append(this.topPadding);
        sb2.append(")");
        return sb2.toString();
    }
}
