/*
 * Handles two callbacks for the events filter fragment, chosen by kind. Kind 0 takes a
 * RecyclerView and reports whether the view model is busy, which is true for any state other than
 * idle. Other kinds observe the view model's state. Loading and idle switch showLoading on and
 * off. An error opens a dialog whose dismissal resets the state to idle through
 * EventsFilterAction. An applied result pushes the new dashboard to the home view model, posts an
 * EVENTS_FILTER fragment result and closes the fragment.
 */
package app.eventsfilter;

import kotlin.Lazy;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.DashboardDataModel;
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import app.home.HomeViewModel;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.NoWhenBranchMatchedException;

public final class EventsFilterHandler implements Function1 {
    public final int kind;
    public final EventsFilterFragment fragment;

    public EventsFilterHandler(EventsFilterFragment eventsFilterFragment, int kind) {
        this.kind = kind;
        this.fragment = eventsFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((RecyclerView) obj, "it");
                // The recycler view is only null-checked; the answer depends on the state alone.
                return !(this.fragment.getViewModel().state.getValue() instanceof IdleState);
            default:
                {
                    EventsFilterState state = (EventsFilterState) obj;
                    // A null state throws here instead of reaching NoWhenBranchMatchedException
                    // below.
                    Intrinsics.checkNotNull(state);
                    EventsFilterFragment fragment = this.fragment;
                    if (state instanceof LoadingState) {
                        fragment.showLoading(true);
                    } else if (state instanceof IdleState) {
                        fragment.showLoading(false);
                    } else if (state instanceof ErrorState) {
                        Context context = fragment.getContext();
                        // When the fragment is detached, getContext returns null, so no dialog
                        // appears and the state stays at error.
                        if (context != null) {
                            ErrorState error = (ErrorState) state;
                            EventsFilterAction onDismiss = new EventsFilterAction(fragment, 1);
                            ConnectivityHelper.showErrorDialog(context, error.message, onDismiss);
                        }
                    } else {
                        if (!(state instanceof AppliedState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Hand the new dashboard to the home screen, then report the dismissal.
                        DashboardDataModel dashboard = ((AppliedState) state).dashboard;
                        if (dashboard != null) {
                            Lazy homeViewModel = fragment.homeViewModel;
                            ((HomeViewModel) homeViewModel.getValue()).applyDashboardData(dashboard, ((HomeViewModel) homeViewModel.getValue()).getDashboardSections().getValue() != null);
                        }
                        // The fragment result is posted even when dashboard is null, so the
                        // EVENTS_FILTER listener always gets isDismissed set to true before the
                        // fragment closes.
                        FragmentManager manager = fragment.getParentFragmentManager();
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair("isDismissed", Boolean.TRUE);
                        manager.setFragmentResult("EVENTS_FILTER", BundleKt.bundleOf(pairs));
                        FragmentUtilsKt.close(fragment);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
