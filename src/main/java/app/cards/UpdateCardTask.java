/*
 * Writes only a card's fullName back to storage, through the store's updateFullNameQuery, with the
 * barcode as the second argument. invokeSuspend binds both values, executes once inside a
 * transaction and commits. Nothing in it suspends, and no other card field is read.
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

public final class UpdateCardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;
    public final LibraryCard card;

    public UpdateCardTask(CardsStorageImpl store, LibraryCard card, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the store and the card, so the running instance writes the same values.
        return new UpdateCardTask(store, card, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCardTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        LibraryCardModifyQuery query = adapter.updateFullNameQuery;
        // Borrowed before the transaction begins; the outer finally hands it back even if the
        // update or the commit throws.
        SupportSQLiteStatement statement = query.acquire();
        // The name goes to position 1 and the barcode to position 2; swapping these lines would
        // bind each value to the other placeholder.
        statement.bindString(1, card.fullName);
        statement.bindString(2, card.barcode);
        try {
            database.beginTransaction();
            try {
                // Runs once; the number of affected rows is discarded.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction rolls the change back when setTransactionSuccessful did not run.
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
        return Unit.INSTANCE;
    }
}
