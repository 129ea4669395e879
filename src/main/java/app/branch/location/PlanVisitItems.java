/*
 * Immutable list row describing a branch, with a required title and name and six optional
 * presentation fields. Those fields are a SpannableString availability status, a
 * preferred-location text and flag, a distance and its accessibility text, and a content
 * description. equals compares all eight fields and stops at the first mismatch. hashCode combines
 * them in the same order with multiplier 31, and toString prints each field by name.
 */
package app.branch.location;

import android.text.SpannableString;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;
import app.util.BundleHelper;

public final class PlanVisitItems extends ListItem {
    public final SpannableString availabilityStatus;
    public final String contentDescription;
    public final String distance;
    public final String distanceAccessibilityText;
    public final boolean isPreferredLocation;
    public final String name;
    public final String preferredLocationText;
    public final String title;

    /**
     * Only title and name throw when null. The parameter order puts the text before the
     * isPreferredLocation flag, and distance, its accessibility text and the content description
     * follow, so callers must keep this order.
     */
    public PlanVisitItems(String str, String str2, SpannableString spannableString, String str3, boolean z, String str4, String str5, String str6) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "name");
        this.title = str;
        this.name = str2;
        this.availabilityStatus = spannableString;
        this.preferredLocationText = str3;
        this.isPreferredLocation = z;
        this.distance = str4;
        this.distanceAccessibilityText = str5;
        this.contentDescription = str6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanVisitItems)) {
            return false;
        }
        PlanVisitItems planVisitItems = (PlanVisitItems) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, planVisitItems.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, planVisitItems.name)) {
            return false;
        }
        // availabilityStatus goes through areEqual, so two null statuses match and a non-null one
        // is compared with its own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.availabilityStatus, planVisitItems.availabilityStatus)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.preferredLocationText, planVisitItems.preferredLocationText)) {
            return false;
        }
        if (this.isPreferredLocation != planVisitItems.isPreferredLocation) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.distance, planVisitItems.distance)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.distanceAccessibilityText, planVisitItems.distanceAccessibilityText)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contentDescription, planVisitItems.contentDescription);
    }

    public final int hashCode() {
        // title's hash times 31 is folded with name through BundleHelper.hashString to seed the
        // running value.
        int iCombineHash = BundleHelper.hashString(this.name, this.title.hashCode() * 31, 31);
        // availabilityStatus, like the other optional fields, hashes as zero when absent.
        SpannableString spannableString = this.availabilityStatus;
        int iHashCode = ((spannableString == null ? 0 : spannableString.hashCode()) + iCombineHash) * 31;
        String str = this.preferredLocationText;
        // preferredLocationText is added and multiplied by 31, then isPreferredLocation is folded
        // in through BundleHelper.hashBoolean. This keeps the hash order the same as the order in
        // equals.
        int iCombineHash2 = BundleHelper.hashBoolean(this.isPreferredLocation, (iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.distance;
        int iHashCode2 = (iCombineHash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.distanceAccessibilityText;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.contentDescription;
        // contentDescription is added last without a further multiply, so a null one leaves the
        // running value unchanged.
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PlanVisitItems(title=");
        sb.append(this.title);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", availabilityStatus=");
        // The cast selects append(Object), which prints the spannable's text through its toString,
        // or the word null when absent.
        sb.append((Object) this.availabilityStatus);
        sb.append(", preferredLocationText=");
        sb.append(this.preferredLocationText);
        sb.append(", isPreferredLocation=");
        sb.append(this.isPreferredLocation);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", distanceAccessibilityText=");
        sb.append(this.distanceAccessibilityText);
        sb.append(", contentDescription=");
        return X_2.o(sb, this.contentDescription, ")");
    }
}
