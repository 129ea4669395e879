package app.branch.location;

import support.ListItem;

import com.selsanex.core.datamodels.DashboardData;

/**
 * Wraps dashboard data as a list row; equality and hash delegate entirely to the wrapped object.
 */
public final class EventsItem extends ListItem {
    public final DashboardData dashboardDataModel;

    public EventsItem(DashboardData dashboardData) {
        F9.j_2.f("dashboardDataModel", dashboardData);
        this.dashboardDataModel = dashboardData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EventsItem) && F9.j_2.a(this.dashboardDataModel, ((EventsItem) obj).dashboardDataModel);
    }

    public final int hashCode() {
        return this.dashboardDataModel.hashCode();
    }

    public final String toString() {
        return "EventsItem(dashboardDataModel=" + this.dashboardDataModel + ")";
    }
}
