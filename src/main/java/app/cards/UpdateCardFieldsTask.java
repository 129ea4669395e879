/*
 * Writes a card's fields back to its stored row through the store's updateCardQuery, as a
 * coroutine body. invokeSuspend copies the fields out of the card, converts them to SQL values and
 * binds nine arguments, with the barcode last. It then executes once inside a transaction. Nothing
 * in it suspends.
 */
package app.cards;

import app.database.adapters.DatabaseAdapters;
import app.database.adapters.LibraryCardModifyQuery;
import app.cardstorage.CardsStorageImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsanex.database.CardsDatabase;
import com.selsanex.database.entities.LibraryCard;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateCardFieldsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;
    public final LibraryCard card;

    public UpdateCardFieldsTask(CardsStorageImpl store, LibraryCard card, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateCardFieldsTask(store, card, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCardFieldsTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        LibraryCard card = this.card;
        // All fields are read and converted before the statement is acquired.
        long libId = card.libId;
        String usernameKey = card.usernameKey;
        String passwordKey = card.passwordKey;
        Date date = card.expiryDate;
        // Expiry goes to the database as epoch milliseconds; for example, new Date(1500) binds
        // 1500, and a missing date binds SQL NULL at position 4.
        Long expiryTime = date != null ? Long.valueOf(date.getTime()) : null;
        boolean isDefault = card.isDefault;
        String avatarUrl = card.avatarUrl;
        String homeLibrarySubdomain = "";
        // Missing avatar URL and home library subdomain are stored as empty strings.
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        String subdomain = card.homeLibrarySubdomain;
        // A present subdomain replaces the empty-string default set above.
        if (subdomain != null) {
            homeLibrarySubdomain = subdomain;
        }
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        LibraryCardModifyQuery query = adapter.updateCardQuery;
        // The statement is bound before the transaction starts; the outer finally hands it back
        // for reuse.
        SupportSQLiteStatement statement = query.acquire();
        statement.bindLong(1, libId);
        statement.bindString(2, usernameKey);
        statement.bindString(3, passwordKey);
        if (expiryTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, expiryTime.longValue());
        }
        // true binds 1 and false binds 0.
        statement.bindLong(5, isDefault ? 1 : 0);
        statement.bindString(6, avatarUrl);
        statement.bindString(7, card.fullName);
        statement.bindString(8, homeLibrarySubdomain);
        // The barcode is bound last, at position 9, after the eight values being written.
        statement.bindString(9, card.barcode);
        try {
            database.beginTransaction();
            try {
                // Executed once; the count of changed rows it returns is not kept.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // Rolls back unless setTransactionSuccessful ran.
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
        return Unit.INSTANCE;
    }
}
