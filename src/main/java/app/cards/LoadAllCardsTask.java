/*
 * Reads every row of the LibraryCard table into a list of LibraryCard objects as a coroutine body.
 * invokeSuspend borrows a pooled Room query with no arguments, opens a cursor, resolves each
 * column index once and then builds one card per row. The cursor and query are freed in finally on
 * every path. An empty table gives an empty list, not null.
 */
package app.cards;

import android.database.Cursor;

import app.database.adapters.DatabaseAdapters;
import app.cardstorage.CardsStorageImpl;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.selsanex.database.CardsDatabase;
import com.selsanex.database.entities.LibraryCard;

import java.util.ArrayList;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAllCardsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardsStorageImpl store;

    public LoadAllCardsTask(CardsStorageImpl store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoadAllCardsTask(store, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadAllCardsTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        // The second argument is the number of bind slots; it is zero because the SQL has no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard", 0);
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread, before the blocking
        // query runs.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Indices are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws here, and no list is built.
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
            // Sized from the row count so the list never has to grow; this raw ArrayList is the
            // task's result.
            ArrayList cards = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0, and
            // the loop ends when moveToNext returns false.
            while (cursor.moveToNext()) {
                int sortKey = cursor.getInt(sortKeyIndex);
                long id = cursor.getLong(idIndex);
                long libId = cursor.getLong(libIdIndex);
                String barcode = cursor.getString(barcodeIndex);
                String usernameKey = cursor.getString(usernameKeyIndex);
                String passwordKey = cursor.getString(passwordKeyIndex);
                String fullName = cursor.getString(fullNameIndex);
                // Only expiryDate, avatarUrl and homeLibrarySubdomain are checked for SQL NULL.
                // expiryDate holds epoch milliseconds; for example, 86400000 becomes new
                // Date(86400000), one day after the epoch.
                Long expiry = cursor.isNull(expiryDateIndex) ? null : Long.valueOf(cursor.getLong(expiryDateIndex));
                // Any non-zero integer counts as true, so both 1 and 2 read as default, and only 0
                // reads as false.
                boolean isDefault = cursor.getInt(isDefaultIndex) != 0;
                String assignedColor = cursor.getString(assignedColorIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                String homeLibrarySubdomain = cursor.isNull(homeLibrarySubdomainIndex) ? null : cursor.getString(homeLibrarySubdomainIndex);
                // Arguments follow the constructor's order, not the cursor's column order.
                // hasShownSheet is decoded inline with the same non-zero rule.
                cards.add(new LibraryCard(sortKey, id, libId, barcode, usernameKey, passwordKey, fullName, expiry == null ? null : new Date(expiry.longValue()), isDefault, assignedColor, avatarUrl, homeLibrarySubdomain, cursor.getInt(hasShownSheetIndex) != 0));
            }
            return cards;
        } finally {
            // The cursor is closed before the query returns to Room's pool, on both the normal and
            // the exception path.
            cursor.close();
            query.release();
        }
    }
}
