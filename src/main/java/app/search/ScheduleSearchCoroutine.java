/*
 * Coroutine body that marks the search view model as loading and, when a search is pending, queues
 * a SearchTimerTask to run the stored query 250 milliseconds later on a timer thread. invoke
 * builds a fresh instance through create and runs it at once, so each call starts from the same
 * query and view model.
 */
package app.search;

import java.util.Timer;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine.context.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScheduleSearchCoroutine extends ContinuationImpl implements Function2 {
    public final SearchViewModel viewModel;
    public final String query;

    public ScheduleSearchCoroutine(String str, SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduleSearchCoroutine(this.query, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScheduleSearchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SearchViewModel searchViewModel = this.viewModel;
        // The loader is set before the pending check, so loading shows even when no search is
        // queued.
        searchViewModel.loaderState.setValue(new ContentLoader(true));
        if (!((Boolean) searchViewModel.searchPendingState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Each pass that gets here creates a new Timer, with its own background thread, just for
        // this one delayed task.
        Timer timer = new Timer();
        timer.schedule(new SearchTimerTask(searchViewModel, this.query), 250L);
        return Unit.INSTANCE;
    }
}
