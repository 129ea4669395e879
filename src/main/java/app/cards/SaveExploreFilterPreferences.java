/*
 * Saves a user's explore filter choices as one preferences row, running as the body of a Kotlin
 * coroutine. invokeSuspend joins the audience, language and genre lists into comma-separated
 * strings and builds a UserPreferences record for the stored user id. It then writes that record
 * through the DAO's insert adapter inside a database transaction. create copies the three captured
 * values into a fresh instance for each run, and invoke runs that copy. The body never returns
 * COROUTINE_SUSPENDED, so all of the work runs synchronously on the calling thread.
 */
package app.cards;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsanex.core.datamodels.ExploreFilterPreferences;
import com.selsanex.database.CardsDatabase;
import com.selsanex.database.CardsDatabase_Impl;
import com.selsanex.database.entities.UserPreferences;

import app.database.adapters.InsertOrReplaceAdapter;
import dao.UserPreferencesDaoImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.library.support.LibraryRepository;

public final class SaveExploreFilterPreferences extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryRepository repository;
    public final ExploreFilterPreferences preferences;
    public final String userId;

    public SaveExploreFilterPreferences(LibraryRepository libraryRepository, ExploreFilterPreferences exploreFilterPreferences, String str, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.repository = libraryRepository;
        this.preferences = exploreFilterPreferences;
        this.userId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveExploreFilterPreferences(this.repository, this.preferences, this.userId, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SaveExploreFilterPreferences lambda = (SaveExploreFilterPreferences) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned. Nothing is lost, because
        // the body has no suspension point.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any database work
        // starts.
        kotlin.ResultKt.throwOnFailure(result);
        UserPreferencesDaoImpl dao = (UserPreferencesDaoImpl) this.repository.userPreferencesDao;
        ExploreFilterPreferences preferences = this.preferences;
        // Each filter list is stored as a comma separated string
        String joinToString = CollectionsKt.joinToString(preferences.getAudiences(), ",", "", "", -1, "...", null);
        // For example, languages ["en", "fr"] become "en,fr" and an empty list becomes an empty
        // string. The limit of -1 means no truncation, so the "..." marker never appears.
        String joinToString2 = CollectionsKt.joinToString(preferences.getLanguages(), ",", "", "", -1, "...", null);
        String joinToString3 = CollectionsKt.joinToString(preferences.getGenres(), ",", "", "", -1, "...", null);
        // The constructor takes audiences, then genres, then languages, which is not the order the
        // strings were built in. Swapping joinToString2 and joinToString3 here would store
        // languages as genres.
        UserPreferences userPreferences = new UserPreferences(this.userId, joinToString, joinToString3, joinToString2);
        CardsDatabase roomDb = (CardsDatabase_Impl) dao.cardsDatabase;
        // Fails if a suspending transaction is open on this thread, because this path uses
        // blocking transaction calls.
        roomDb.assertNotSuspendingTransaction();
        roomDb.beginTransaction();
        try {
            InsertOrReplaceAdapter roomQueryInterface = (InsertOrReplaceAdapter) dao.insertAdapter;
            SupportSQLiteStatement statementFactory = roomQueryInterface.acquire();
            try {
                roomQueryInterface.bind(statementFactory, userPreferences);
                statementFactory.executeInsert();
            } finally {
                // Returns the statement to the adapter even when bind or executeInsert throws.
                roomQueryInterface.release(statementFactory);
            }
            // Reached only if the insert did not throw. Without this flag, endTransaction does not
            // commit the write.
            roomDb.setTransactionSuccessful();
        } finally {
            roomDb.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
