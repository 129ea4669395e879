/*
 * Immutable list row for today's hours, holding a required name and time, an optional special-day
 * title and time, and an optional Integer margin. equals, hashCode and toString all use the five
 * fields in that order.
 */
package app.branch.location;

import support.ListItem;
import app.util.BundleHelper;

public final class TodayHoursItems extends ListItem {
    public final Integer margin;
    public final String name;
    public final String specialDayTime;
    public final String specialDayTitle;
    public final String time;

    /**
     * name and time throw when null. The special-day strings and the margin may each be null.
     */
    public TodayHoursItems(String str, String str2, String str3, String str4, Integer num) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "time");
        this.name = str;
        this.time = str2;
        this.specialDayTitle = str3;
        this.specialDayTime = str4;
        this.margin = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodayHoursItems)) {
            return false;
        }
        TodayHoursItems todayHoursItems = (TodayHoursItems) obj;
        // The && chain stops at the first field that differs. areEqual treats a pair of nulls as
        // equal, so two rows with no special day can still match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, todayHoursItems.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.time, todayHoursItems.time) && kotlin.jvm.internal.Intrinsics.areEqual(this.specialDayTitle, todayHoursItems.specialDayTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.specialDayTime, todayHoursItems.specialDayTime) && kotlin.jvm.internal.Intrinsics.areEqual(this.margin, todayHoursItems.margin);
    }

    public final int hashCode() {
        // name's hash times 31 is folded with time through BundleHelper.hashString. Each optional
        // field then adds its hash, or 0 when null, with a multiply by 31 between steps.
        int iCombineHash = BundleHelper.hashString(this.time, this.name.hashCode() * 31, 31);
        String str = this.specialDayTitle;
        int iHashCode = (iCombineHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.specialDayTime;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.margin;
        // margin is added last without a multiply. For example, a margin of 8 raises the final
        // hash by exactly 8 over a null margin.
        return iHashCode2 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TodayHoursItems(name=");
        sb.append(this.name);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", specialDayTitle=");
        sb.append(this.specialDayTitle);
        sb.append(", specialDayTime=");
        sb.append(this.specialDayTime);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(")");
        return sb.toString();
    }
}
