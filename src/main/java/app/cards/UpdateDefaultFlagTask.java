/*
 * Writes one card's default flag to the database as a coroutine body, using the store's
 * updateDefaultFlagQuery with the card's barcode as the second argument. invokeSuspend reads both
 * values from the card, binds them and executes the statement once in a transaction. Nothing in it
 * suspends. Unlike SetDefaultCardTask, which binds sortKey, this binds the flag value itself.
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

public final class UpdateDefaultFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;
    public final LibraryCard card;

    public UpdateDefaultFlagTask(CardsStorageImpl store, LibraryCard card, Continuation $completion) {
        super(2, $completion);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Copies the store and the card, so the running instance writes the same flag.
        return new UpdateDefaultFlagTask(store, card, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateDefaultFlagTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        LibraryCard card = this.card;
        // Both values are taken from the card before touching the database, so only isDefault and
        // barcode reach the statement.
        boolean isDefault = card.isDefault;
        String barcode = card.barcode;
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        LibraryCardModifyQuery query = adapter.updateDefaultFlagQuery;
        // Borrowed before the transaction begins and returned in the outer finally on every path.
        SupportSQLiteStatement statement = query.acquire();
        // The flag is stored as 1 or 0.
        statement.bindLong(1, isDefault ? 1 : 0);
        // The barcode fills position 2, after the flag.
        statement.bindString(2, barcode);
        try {
            database.beginTransaction();
            try {
                // One execution; its affected-row count is ignored.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful, the change is rolled back here.
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
        return Unit.INSTANCE;
    }
}
