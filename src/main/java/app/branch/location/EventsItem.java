/*
 * List row wrapping one DashboardData value. Equality, hashing and toString all delegate to that
 * single field, so two rows are equal exactly when their data compare equal.
 */
package app.branch.location;

import support.ListItem;

import com.selsanex.core.datamodels.DashboardData;

public final class EventsItem extends ListItem {
    public final DashboardData dashboardDataModel;

    public EventsItem(DashboardData dashboardData) {
        // A null argument throws here, which lets hashCode call dashboardDataModel.hashCode()
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardData, "dashboardDataModel");
        this.dashboardDataModel = dashboardData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EventsItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.dashboardDataModel, ((EventsItem) obj).dashboardDataModel);
    }

    public final int hashCode() {
        return this.dashboardDataModel.hashCode();
    }

    public final String toString() {
        return "EventsItem(dashboardDataModel=" + this.dashboardDataModel + ")";
    }
}
