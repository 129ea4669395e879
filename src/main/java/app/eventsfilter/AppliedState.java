/*
 * A terminal state that carries the dashboard the filter screen hands back, or null when there is
 * none.
 */
package app.eventsfilter;

import com.selsanex.core.datamodels.DashboardDataModel;

/**
 * The filters are done with: the screen hands the dashboard (if any) to the home screen and closes.
 */
public final class AppliedState extends EventsFilterState {
    public final DashboardDataModel dashboard;

    public AppliedState(DashboardDataModel dashboard) {
        this.dashboard = dashboard;
    }
}
