package app.ratings;

import java.util.ArrayList;

/**
 * Coroutine step that publishes a collected list of shelf entries to the view model in one
 * assignment.
 */
public final class ShelfUpdateContinuation extends x9.i implements E9.n_2 {
    public final RatingsViewModel viewModel;
    public final ArrayList list;

    public ShelfUpdateContinuation(RatingsViewModel ratingsViewModel, ArrayList arrayList, v9.c_2 continuation) {
        super(2, continuation);
        this.viewModel = ratingsViewModel;
        this.list = arrayList;
    }

    @Override
    public final v9.c_2 create(Object obj, v9.c_2 continuation) {
        return new ShelfUpdateContinuation(this.viewModel, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShelfUpdateContinuation continuation = (ShelfUpdateContinuation) create((Xa.u_2) obj, (v9.c_2) obj2);
        r9.t_2 unit = r9.t_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before any work is done.
        W6.a_2.j(obj);
        // Publish the collected entries to the view model.
        this.viewModel.items.j(s9.m_2.a0(this.list));
        return r9.t_2.a;
    }
}
