/*
 * Immutable list row for a named information entry with a link flag and an optional url. equals
 * compares name, isLink and url, and hashCode combines the same three fields in that order.
 */
package app.branch.location;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;
import app.util.BundleHelper;

public final class OtherInformationItems extends ListItem {
    public final boolean isLink;
    public final String name;
    public final String url;

    /**
     * The parameter order is name, url, isLink, which differs from the field order used in equals,
     * hashCode and toString. Callers must pass the url second.
     */
    public OtherInformationItems(String str, String str2, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.isLink = z;
        this.url = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherInformationItems)) {
            return false;
        }
        OtherInformationItems otherInformationItems = (OtherInformationItems) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, otherInformationItems.name)) {
            return false;
        }
        // isLink is a primitive, so it is compared directly with no null case.
        if (this.isLink != otherInformationItems.isLink) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, otherInformationItems.url);
    }

    public final int hashCode() {
        // name's hash times 31 is folded with isLink through BundleHelper.hashBoolean. url's hash
        // is then added, with 0 when null.
        int iCombineHash = BundleHelper.hashBoolean(this.isLink, this.name.hashCode() * 31, 31);
        String str = this.url;
        return iCombineHash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OtherInformationItems(name=");
        sb.append(this.name);
        sb.append(", isLink=");
        sb.append(this.isLink);
        sb.append(", url=");
        return X_2.o(sb, this.url, ")");
    }
}
