/*
 * Immutable list row for a contact entry with a required label and name and an optional url. All
 * three fields are compared and hashed, and toString prints them in that order.
 */
package app.branch.location;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;
import app.util.BundleHelper;

public final class ContactItems extends ListItem {
    public final String label;
    public final String name;
    public final String url;

    /**
     * label and name throw when null, while url is stored as given and may be null.
     */
    public ContactItems(String str, String str2, String str3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "name");
        this.label = str;
        this.name = str2;
        this.url = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactItems)) {
            return false;
        }
        ContactItems contactItems = (ContactItems) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, contactItems.label)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, contactItems.name)) {
            return false;
        }
        // areEqual treats two null urls as equal, so rows differing only in having no url still
        // match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, contactItems.url);
    }

    public final int hashCode() {
        // label's hash times 31 is folded with name through BundleHelper.hashString, then url's
        // hash is added. A null url adds 0, so for a null url the result is the folded value
        // itself.
        int iCombineHash = BundleHelper.hashString(this.name, this.label.hashCode() * 31, 31);
        String str = this.url;
        return iCombineHash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactItems(label=");
        sb.append(this.label);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        return X_2.o(sb, this.url, ")");
    }
}
