/*
 * Immutable navigation row that pairs a title and content description with the NavigationType it
 * leads to, and is compared and hashed by all three values.
 */
package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import models.NavigationType;
import models.SettingsEvent;

public final class NavigationRowItem extends SettingsEvent {
    public final String title;
    public final String contentDescription;
    public final NavigationType navigationType;

    /**
     * Only the two strings are null-checked and navigationType is stored as given. Because equals
     * and hashCode call methods on it, a null type makes them throw.
     */
    public NavigationRowItem(String title, String contentDescription, NavigationType navigationType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.title = title;
        this.contentDescription = contentDescription;
        this.navigationType = navigationType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationRowItem)) {
            return false;
        }
        NavigationRowItem navigationRowItem = (NavigationRowItem) other;
        if (Intrinsics.areEqual(this.title, navigationRowItem.title) && Intrinsics.areEqual(this.contentDescription, navigationRowItem.contentDescription)) {
            if (this.navigationType.equals(navigationRowItem.navigationType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed false flag is added last: ((title*31 + description)*31 + type)*31 +
        // Boolean.hashCode(false), which is 1237. equals has no such flag, so it does not affect
        // matching.
        return Boolean.hashCode(false) + ((this.navigationType.hashCode() + ((this.contentDescription.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RowItems(title=");
        sb2.append(this.title);
        sb2.append(", contentDescription=");
        sb2.append(this.contentDescription);
        sb2.append(", navigationType=");
        sb2.append(this.navigationType);
        // The avatar flag is always printed as false, since the class has no field for it.
        sb2.append(", isAvatarVisible=false)");
        return sb2.toString();
    }
}
