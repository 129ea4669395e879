/*
 * Builds the explore filter choices for the current account from the UserPreferences table.
 * invokeSuspend gets the account barcode from the repository's storage and reads the matching row
 * through the database held by the user preferences DAO. It closes the cursor, and only then
 * splits the three stored strings into lists for an ExploreFilterPreferences. A missing row or a
 * null column gives empty lists instead of failing.
 */
package app.cards;

import android.database.Cursor;

import app.credentials.SharedPreferenceStorage;
import dao.UserPreferencesDaoImpl;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.library.support.LibraryRepository;

import com.selsanex.core.datamodels.ExploreFilterPreferences;
import com.selsanex.database.CardsDatabase;
import com.selsanex.database.entities.UserPreferences;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class LoadExploreFilterPreferencesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryRepository source;

    public LoadExploreFilterPreferencesTask(LibraryRepository source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoadExploreFilterPreferencesTask(source, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadExploreFilterPreferencesTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        List audienceFilters;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LibraryRepository repository = source;
        UserPreferencesDaoImpl adapters = repository.userPreferencesDao;
        // Read before any query, so the no-account case returns without opening a cursor.
        String barcode = repository.storage.getAccountBarcode();
        // Without an account barcode there are no stored preferences to load.
        if (barcode == null) {
            // Returns defaults (three empty lists) without touching the database.
            return new ExploreFilterPreferences();
        }
        // One bind slot, filled with the account barcode at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserPreferences WHERE barcode = ?", 1);
        query.bindString(1, barcode);
        CardsDatabase database = adapters.cardsDatabase;
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        UserPreferences preferences;
        try {
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int audienceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exploreAudienceFilterPreferences");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exploreGenreFilterPreferences");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exploreLanguageFilterPreferences");
            // Only the first matching row is used. With no row, preferences stays null and every
            // list below comes out empty.
            if (cursor.moveToFirst()) {
                preferences = new UserPreferences(cursor.getString(barcodeIndex), cursor.getString(audienceIndex), cursor.getString(genreIndex), cursor.getString(languageIndex));
            } else {
                preferences = null;
            }
        } finally {
            // The row is copied into UserPreferences first, so the cursor and the pooled query can
            // be released before any parsing.
            cursor.close();
            query.release();
        }
        // Each preference column holds a comma-separated list.
        String audience;
        if (preferences == null || (audience = preferences.exploreAudienceFilterPreferences) == null) {
            audienceFilters = EmptyList.INSTANCE;
        } else {
            // split with limit 0 has no limit, keeps empty pieces and does not trim. For example,
            // "a,,b" gives three elements with an empty middle one, "a, b" keeps the leading
            // space, and an empty string gives one empty element, not an empty list.
            audienceFilters = StringsKt.split(audience, new String[]{","}, false, 0);
        }
        String language = preferences == null ? null : preferences.exploreLanguageFilterPreferences;
        // Language is parsed next, out of column order, with the same rule that a null value gives
        // an empty list.
        List languageFilters = language == null ? EmptyList.INSTANCE : StringsKt.split(language, new String[]{","}, false, 0);
        List genreFilters = EmptyList.INSTANCE;
        if (preferences != null) {
            String genre = preferences.exploreGenreFilterPreferences;
            if (genre != null) {
                genreFilters = StringsKt.split(genre, new String[]{","}, false, 0);
            }
        }
        // The constructor takes audience, language and genre in that order, which differs from the
        // column order audience, genre, language.
        return new ExploreFilterPreferences(audienceFilters, languageFilters, genreFilters);
    }
}
