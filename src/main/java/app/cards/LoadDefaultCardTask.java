/*
 * Fetches the card flagged as default, or null, as a coroutine body. invokeSuspend runs a fixed
 * query that filters on isDefault = 1 and limits the result to one row. It then maps that row into
 * a LibraryCard with the same column handling as the other loaders.
 */
package app.cards;

import android.database.Cursor;

import app.database.adapters.DatabaseAdapters;
import app.cardstorage.CardsStorageImpl;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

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

public final class LoadDefaultCardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;

    public LoadDefaultCardTask(CardsStorageImpl store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDefaultCardTask(store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDefaultCardTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        // There are no bind slots because the filter value is written into the SQL. Only a stored
        // 1 matches, and with several flagged rows LIMIT 1 keeps one, with no ORDER BY choosing
        // which.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard WHERE isDefault = 1 LIMIT 1", 0);
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Indices are resolved by name before moveToFirst, so a table missing any of these
            // columns throws even when no default card exists.
            int sortKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortKey");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int libIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "libId");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int usernameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usernameKey");
            int passwordKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passwordKey");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            int assignedColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assignedColor");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
            int homeLibrarySubdomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "homeLibrarySubdomain");
            int hasShownSheetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasShownSheet");
            // moveToFirst is false when no row is flagged, giving null. Otherwise expiryDate is
            // read as epoch milliseconds into a Date, and the three nullable columns map SQL NULL
            // to null.
            LibraryCard card = cursor.moveToFirst() ? new LibraryCard(cursor.getInt(sortKeyIndex), cursor.getLong(idIndex), cursor.getLong(libIdIndex), cursor.getString(barcodeIndex), cursor.getString(usernameKeyIndex), cursor.getString(passwordKeyIndex), cursor.getString(fullNameIndex), cursor.isNull(expiryDateIndex) ? null : new Date(cursor.getLong(expiryDateIndex)), cursor.getInt(isDefaultIndex) != 0, cursor.getString(assignedColorIndex), cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex), cursor.isNull(homeLibrarySubdomainIndex) ? null : cursor.getString(homeLibrarySubdomainIndex), cursor.getInt(hasShownSheetIndex) != 0) : null;
            return card;
        } finally {
            // Both pooled resources are freed on every path, the cursor first.
            cursor.close();
            query.release();
        }
    }
}
