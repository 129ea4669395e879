/*
 * Runs the store's setDefaultQuery for one card as a coroutine body, keyed by the card's sortKey.
 * invokeSuspend opens a transaction, borrows the shared statement, binds the key, executes it and
 * commits. Nothing in it suspends, and no other card field is sent.
 */
package app.cards;

import app.database.adapters.DatabaseAdapters;
import app.database.adapters.LibraryCardModifyQuery;
import app.cardstorage.CardsStorageImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsanex.database.CardsDatabase;
import com.selsanex.database.entities.LibraryCard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetDefaultCardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;
    public final LibraryCard card;

    public SetDefaultCardTask(CardsStorageImpl store, LibraryCard card, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both the store and the card, so the running instance acts on the same row.
        return new SetDefaultCardTask(store, card, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetDefaultCardTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        LibraryCard card = this.card;
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        // Opened before acquire, so the statement is borrowed and returned inside the transaction.
        database.beginTransaction();
        try {
            LibraryCardModifyQuery query = adapter.setDefaultQuery;
            SupportSQLiteStatement statement = query.acquire();
            try {
                // sortKey, widened from int to long, is the statement's only argument, at position
                // 1.
                statement.bindLong(1, card.sortKey);
                statement.executeUpdateDelete();
            } finally {
                // Released in its own finally, so a failing update still returns the statement
                // before the outer finally ends the transaction.
                query.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            // If executeUpdateDelete threw, setTransactionSuccessful was skipped and this rolls
            // back.
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
