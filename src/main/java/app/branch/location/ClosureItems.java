/*
 * Immutable list row for a branch closure entry, holding a name, date, status and optional time.
 * Equality, hashing and toString all work by content, so two rows with the same values are
 * interchangeable.
 */
package app.branch.location;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;
import app.util.BundleHelper;

import com.selsanex.core.datamodels.BranchStatus;

public final class ClosureItems extends ListItem {
    public final String date;
    public final String name;
    public final String time;
    public final BranchStatus status;

    /**
     * name, date and status throw when null. time may be null, and null is then handled in equals,
     * hashCode and toString.
     */
    public ClosureItems(String str, String str2, BranchStatus branchStatus, String str3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(branchStatus, "status");
        this.name = str;
        this.date = str2;
        this.status = branchStatus;
        this.time = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosureItems)) {
            return false;
        }
        ClosureItems closureItems = (ClosureItems) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, closureItems.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, closureItems.date)) {
            return false;
        }
        // status is compared with != rather than areEqual, so two statuses must be the same
        // reference to match.
        if (this.status != closureItems.status) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.time, closureItems.time);
    }

    public final int hashCode() {
        // The hash starts from status and adds name, multiplied by 31 and folded with date through
        // BundleHelper.hashString. That sum is multiplied by 31 and time's hash is added, with 0
        // for a null time.
        int hashCode = this.status.hashCode();
        int iCombineHash = BundleHelper.hashString(this.date, this.name.hashCode() * 31, 31);
        int i = (hashCode + iCombineHash) * 31;
        String str = this.time;
        return i + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ClosureItems(name=");
        sb.append(this.name);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", time=");
        // A null time prints as null inside the closing parenthesis.
        return X_2.o(sb, this.time, ")");
    }
}
