/*
 * Implements UserPreferenceStorage for explore-filter preferences, keyed by the account barcode
 * read from SharedPreferenceStorage. Saving hands a SaveExploreFilterPreferences task to a
 * coroutine on the IO dispatcher and returns at once. Loading is a suspend function in Java form:
 * it runs LoadExploreFilterPreferencesTask on the IO dispatcher and resumes the caller's
 * continuation with the result. Both tasks receive this repository.
 */
package app.library.support;

import app.cards.LoadExploreFilterPreferencesTask;
import app.cards.SaveExploreFilterPreferences;
import app.cards.UserPreferenceStorage;
import app.credentials.SharedPreferenceStorage;

import com.selsanex.core.datamodels.ExploreFilterPreferences;

import dao.UserPreferencesDaoImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The patron's explore-filter preferences (the UserPreferences table, by the signed-in card's
 * barcode): AppComponent.provideLibraryRepository builds it for the view models that keep them.
 */
public final class LibraryRepository implements UserPreferenceStorage {
    /**
     * The DAO and storage are given once by the constructor and held for the repository's
     * lifetime.
     */
    public final UserPreferencesDaoImpl userPreferencesDao;
    public final SharedPreferenceStorage storage;

    public LibraryRepository(UserPreferencesDaoImpl userPreferencesDao, SharedPreferenceStorage storage) {
        this.userPreferencesDao = userPreferencesDao;
        this.storage = storage;
    }

    /** Saved in the background under the signed-in card; without one there is nobody to keep them for. */
    @Override
    public void saveFilterPreferences(ExploreFilterPreferences preferences) {
        // Read at each call, so a save goes to whichever card is signed in at that moment.
        String barcode = storage.getAccountBarcode();
        // Without a barcode the preferences are dropped, not queued for later.
        if (barcode != null) {
            // Launched in GlobalScope, so the write isn't tied to any screen's lifetime, and this
            // method returns before the write runs.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new SaveExploreFilterPreferences(this, preferences, barcode, null));
        }
    }

    /**
     * A suspend function seen from Java: it may return COROUTINE_SUSPENDED and later resume
     * continuation with the preferences.
     */
    @Override
    public Object loadExploreFilterPreferences(Continuation<? super ExploreFilterPreferences> continuation) {
        // withContext runs the task on the IO dispatcher and resumes the caller in its own context
        // once the task completes.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadExploreFilterPreferencesTask(this, null), continuation);
    }
}
