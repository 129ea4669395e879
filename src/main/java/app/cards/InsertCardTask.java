/*
 * Writes one LibraryCard through the store's insert adapter as a coroutine body; this is the step
 * CardCreator launches after building a card. invokeSuspend opens a transaction, borrows the
 * adapter's statement, binds the card, executes the insert and commits. Nothing in it suspends.
 */
package app.cards;

import app.database.adapters.DatabaseAdapters;
import app.database.adapters.InsertOrReplaceAdapter;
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

public final class InsertCardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryCard card;
    public final CardsStorageImpl store;

    /**
     * A null completion, as CardCreator passes, is accepted here; the coroutine library calls
     * create to obtain the instance it actually runs.
     */
    public InsertCardTask(CardsStorageImpl store, LibraryCard card, Continuation $completion) {
        super(2, $completion);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        LibraryCard card = this.card;
        CardsDatabase database = adapter.database;
        // Room's guard against doing this blocking insert inside a suspending transaction on the
        // current thread.
        database.assertNotSuspendingTransaction();
        // The transaction is opened before the statement is acquired, so acquire and release both
        // happen inside it and endTransaction runs last.
        database.beginTransaction();
        try {
            InsertOrReplaceAdapter insertAdapter = adapter.insertAdapter;
            SupportSQLiteStatement sqlite = insertAdapter.acquire();
            try {
                // bind fills the statement's placeholders from the card; the column mapping lives
                // in InsertOrReplaceAdapter.
                insertAdapter.bind(sqlite, card);
                sqlite.executeInsert();
            } finally {
                // Returned before the commit, so the shared statement is handed back even when
                // executeInsert throws.
                insertAdapter.release(sqlite);
            }
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs after the return value is chosen; if an exception skipped
            // setTransactionSuccessful, the insert is rolled back here.
            database.endTransaction();
        }
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new InsertCardTask(store, card, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertCardTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
