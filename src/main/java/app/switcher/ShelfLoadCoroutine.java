/*
 * Coroutine body that passes the repository's SharedPreferenceStorage to the onLoaded callback and
 * finishes with Unit without suspending. Each run uses a fresh instance made by create, which
 * carries over the same callback and repository.
 */
package app.switcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.credentials.SharedPreferenceStorage;

public final class ShelfLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onLoaded;
    public final MessageRepository viewModel;

    public ShelfLoadCoroutine(Function1 callback, MessageRepository messageRepository, Continuation continuation) {
        super(2, continuation);
        this.onLoaded = callback;
        this.viewModel = messageRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShelfLoadCoroutine(this.onLoaded, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh copy and runs it at once, returning Unit whatever invokeSuspend
        // returns.
        ShelfLoadCoroutine coroutine = (ShelfLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the coroutine is resumed with a failure, before the
        // callback is called.
        kotlin.ResultKt.throwOnFailure(obj);
        SharedPreferenceStorage sharedPreferenceStorage = this.viewModel.storage;
        this.onLoaded.invoke(sharedPreferenceStorage);
        return Unit.INSTANCE;
    }
}
