/*
 * Looks up one LibraryCard by barcode as a coroutine body. invokeSuspend binds the captured
 * barcode into a pooled Room query and maps the first matching row with the same column rules as
 * the full load. It returns null when no row matches. The cursor and query are released in
 * finally.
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

public final class LoadCardByBarcodeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String barcode;
    public final CardsStorageImpl store;

    public LoadCardByBarcodeTask(CardsStorageImpl store, String barcode, Continuation $completion) {
        super(2, $completion);
        this.store = store;
        this.barcode = barcode;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Carries the barcode over, so the instance the coroutine runs searches for the same
        // value.
        LoadCardByBarcodeTask loadCardByBarcodeTask = new LoadCardByBarcodeTask(store, barcode, $completion);
        return loadCardByBarcodeTask;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCardByBarcodeTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the lookup starts.
        ResultKt.throwOnFailure($result);
        DatabaseAdapters adapter = (DatabaseAdapters) store.delegate;
        String barcode = this.barcode;
        // One bind slot for the single placeholder; bind positions start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard WHERE barcode = ?", 1);
        query.bindString(1, barcode);
        CardsDatabase database = adapter.database;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // A missing column throws before any row is read.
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
            // Only the first row is read, so if several rows share a barcode the rest are ignored,
            // and moveToFirst returns false on an empty result, giving null. expiryDate, avatarUrl
            // and homeLibrarySubdomain map SQL NULL to null. isDefault and hasShownSheet are true
            // for any non-zero value.
            LibraryCard card = !cursor.moveToFirst() ? null : new LibraryCard(cursor.getInt(sortKeyIndex), cursor.getLong(idIndex), cursor.getLong(libIdIndex), cursor.getString(barcodeIndex), cursor.getString(usernameKeyIndex), cursor.getString(passwordKeyIndex), cursor.getString(fullNameIndex), cursor.isNull(expiryDateIndex) ? null : new Date(cursor.getLong(expiryDateIndex)), cursor.getInt(isDefaultIndex) != 0, cursor.getString(assignedColorIndex), cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex), cursor.isNull(homeLibrarySubdomainIndex) ? null : cursor.getString(homeLibrarySubdomainIndex), cursor.getInt(hasShownSheetIndex) != 0);
            return card;
        } finally {
            // Closing the cursor first and then releasing the query frees both, even if building
            // the card throws.
            cursor.close();
            query.release();
        }
    }
}
