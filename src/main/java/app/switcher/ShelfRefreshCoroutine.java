package app.switcher;

import E9.Function2;

import Xa.CoroutineScope;

import r9.Unit;

import x9.SuspendLambda;

import v9.Continuation;

import w9.CoroutineSingletons;

/**
 * Coroutine body whose result is whatever storage.load() returns.
 */
public final class ShelfRefreshCoroutine extends SuspendLambda implements Function2 {
    public final MessageRepository viewModel;

    public ShelfRefreshCoroutine(MessageRepository messageRepository, Continuation continuation) {
        super(2, continuation);
        this.viewModel = messageRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShelfRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unlike ShelfLoadCoroutine, this returns the body's result, so the caller receives the
        // loaded value.
        return ((ShelfRefreshCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        W6.a_2.j(obj);
        return this.viewModel.storage.load();
    }
}
