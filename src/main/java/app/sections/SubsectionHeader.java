/*
 * Immutable subsection header with an id, an int icon and a title; the constructor rejects a null
 * id or title. equals compares all three fields, and hashCode mixes id, title and icon, adding the
 * icon last without another factor of 31.
 */
package app.sections;

import androidx.datastore.preferences.protobuf.X_2;

public final class SubsectionHeader {
    public final String id;
    public final int icon;
    public final String title;

    /**
     * The argument order (id, icon, title) differs from the field order, so callers pass the icon
     * second.
     */
    public SubsectionHeader(String id, int icon, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubsectionHeader)) {
            return false;
        }
        SubsectionHeader subsectionHeader = (SubsectionHeader) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, subsectionHeader.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, subsectionHeader.title) && this.icon == subsectionHeader.icon;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null check because the constructor has already rejected null.
        int hash = app.util.BundleHelper.hashString(this.title, this.id.hashCode() * 31, 31);
        return Integer.hashCode(this.icon) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubsectionHeader(id=").append(this.id).append(", title=").append(this.title).append(", icon=");
        return X_2.n(sb, this.icon, ")");
    }
}
