/*
 * Builds the enriched branch list as a coroutine body. It maps the data model to a list of
 * LocationData. It then passes that same list, with the view model, through a fixed sequence of
 * updater calls that read the view model's locale, preferred branches, context and last known
 * location. The list is returned as the coroutine result, and invokeSuspend itself never suspends.
 */
package app.branch.location;

import android.content.Context;
import android.location.Location;

import app.locations2.LocationDataUpdater;
import support.LibraryBranchUpdater;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.LocationDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity two in super(2, ...) matches Function2. The two arguments are the coroutine scope and the
 * continuation.
 */
public final class BranchListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationDataModel model;
    public final LocationViewModel viewModel;

    public BranchListLoader(LocationDataModel locationDataModel, LocationViewModel locationViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = locationDataModel;
        this.viewModel = locationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same model and view model, so per-run
        // state is not shared between runs.
        return new BranchListLoader(this.model, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and then otherwise unused. A non-scope
        // argument throws ClassCastException.
        return ((BranchListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result. On the first start obj is Unit, so
        // nothing is thrown.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList<LocationData> listLocationData = this.model.mapToData();
        LocationViewModel locationViewModel = this.viewModel;
        Locale locale = locationViewModel.locale.getLocale();
        // A null locale from the view model falls back to the device default, so the later
        // updaters always get a non-null locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        List preferredBranches = locationViewModel.preferences.getPreferredBranches();
        // A missing preference list becomes the empty list, so the updater never receives null.
        if (preferredBranches == null) {
            preferredBranches = EmptyList.INSTANCE;
        }
        // Preferred branches are applied first, then availability, branch statuses and distances,
        // all on the same list instance.
        LocationDataUpdater.updatePreferredBranches(listLocationData, preferredBranches, locationViewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNull(locale);
        LocationDataUpdater.setAvailabilityStatuses(listLocationData, locale, locationViewModel);
        Context context = locationViewModel.context;
        LibraryBranchUpdater.updateBranchStatuses(listLocationData, context, locationViewModel);
        Location location = (Location) locationViewModel.events.getLastLocation();
        // Distances are computed only when a last location exists. Otherwise the list is returned
        // without that step.
        if (location != null) {
            LocationDataUpdater.updateDistances(listLocationData, location, locale, locationViewModel);
        }
        return listLocationData;
    }
}
