/*
 * List row holding a required section title. Equality and hashing use only the title.
 */
package app.branch.location;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;

public final class HeaderItem extends ListItem {
    public final String title;

    public HeaderItem(String str) {
        // Rejecting null here lets hashCode call title.hashCode() directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HeaderItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((HeaderItem) obj).title);
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        // toString labels the row Header rather than HeaderItem.
        return X_2.o(new StringBuilder("Header(title="), this.title, ")");
    }
}
