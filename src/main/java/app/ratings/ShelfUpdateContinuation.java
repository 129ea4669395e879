/*
 * Coroutine body that hands a copy of a collected list to the ratings view model's items holder.
 * create copies the view model and list into a fresh instance for each run. invoke builds that
 * instance and runs its body once with Unit. The body completes without suspending.
 */
package app.ratings;

import java.util.ArrayList;

public final class ShelfUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RatingsViewModel viewModel;
    public final ArrayList list;

    public ShelfUpdateContinuation(RatingsViewModel ratingsViewModel, ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = ratingsViewModel;
        this.list = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShelfUpdateContinuation(this.viewModel, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Xa.u_2 but is not otherwise used by the body.
        ShelfUpdateContinuation continuation = (ShelfUpdateContinuation) create((Xa.u_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before anything is handed over. toList then gives
        // the holder a separate list, so later changes to the field's list are not reflected.
        kotlin.ResultKt.throwOnFailure(obj);
        // Publish the collected entries to the view model.
        this.viewModel.items.j(kotlin.collections.CollectionsKt.toList(this.list));
        return kotlin.Unit.INSTANCE;
    }
}
