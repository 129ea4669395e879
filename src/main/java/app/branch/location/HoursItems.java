/*
 * Immutable list row for one hours line, holding a required name and time plus two optional
 * Integer margins. equals, hashCode and toString cover all four fields in the order name, time,
 * topMargin, bottomMargin.
 */
package app.branch.location;

import support.ListItem;
import app.util.BundleHelper;

public final class HoursItems extends ListItem {
    public final Integer bottomMargin;
    public final String name;
    public final String time;
    public final Integer topMargin;

    /**
     * name and time throw when null. Either margin may be null.
     */
    public HoursItems(String str, String str2, Integer num, Integer num2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "time");
        this.name = str;
        this.time = str2;
        this.topMargin = num;
        this.bottomMargin = num2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoursItems)) {
            return false;
        }
        HoursItems hoursItems = (HoursItems) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, hoursItems.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, hoursItems.time)) {
            return false;
        }
        // Margins are boxed, so areEqual compares their values and treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.topMargin, hoursItems.topMargin)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bottomMargin, hoursItems.bottomMargin);
    }

    public final int hashCode() {
        // name's hash times 31 is folded with time through BundleHelper.hashString. Each margin
        // then adds its hash, or 0 when null, with a multiply by 31 between them. A null top
        // margin and Integer 0 therefore hash alike, but they are still unequal in equals.
        int iCombineHash = BundleHelper.hashString(this.time, this.name.hashCode() * 31, 31);
        Integer num = this.topMargin;
        int iHashCode = (iCombineHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.bottomMargin;
        return iHashCode + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HoursItems(name=");
        sb.append(this.name);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", topMargin=");
        sb.append(this.topMargin);
        sb.append(", bottomMargin=");
        sb.append(this.bottomMargin);
        sb.append(")");
        return sb.toString();
    }
}
