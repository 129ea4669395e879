/*
 * Runs the store's shared deleteAllQuery statement as a coroutine body. invoke builds a fresh task
 * and calls invokeSuspend directly, and invokeSuspend executes the statement once inside one
 * transaction. Nothing in it suspends, so the blocking database work runs on whatever thread the
 * coroutine is running on.
 */
package app.cards;

import app.database.adapters.DatabaseAdapters;
import app.database.adapters.LibraryCardModifyQuery;
import app.cardstorage.CardsStorageImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsanex.database.CardsDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteAllCardsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;

    public DeleteAllCardsTask(CardsStorageImpl store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the store; the value argument is ignored because the task takes no input.
        return new DeleteAllCardsTask(store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllCardsTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        CardsDatabase database = adapter.database;
        // Room's guard against running this blocking statement inside a suspending transaction on
        // the current thread.
        database.assertNotSuspendingTransaction();
        LibraryCardModifyQuery query = adapter.deleteAllQuery;
        // Borrowed from the query's shared statement, so it must go back through release in the
        // outer finally even if the update throws.
        SupportSQLiteStatement statement = query.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // If setTransactionSuccessful did not run because the delete threw, endTransaction
                // rolls the delete back.
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
        return Unit.INSTANCE;
    }
}
