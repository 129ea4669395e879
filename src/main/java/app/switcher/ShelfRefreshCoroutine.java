/*
 * Coroutine body that reads from a MessageRepository's storage without suspending. Each run is a
 * fresh instance, made by create, with the same repository.
 */
package app.switcher;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body whose result is the stored environment (storage.getSelectedEnvironment()).
 */
public final class ShelfRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Unlike ShelfLoadCoroutine, invoke returns invokeSuspend's result, so the caller receives
        // the stored environment.
        return ((ShelfRefreshCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before storage is read.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.viewModel.storage.getSelectedEnvironment();
    }
}
