package app.library.support;

import app.credentials.SharedPreferenceStorage;

import dao.UserPreferencesDaoImpl;

/**
 * The patron's explore-filter preferences (the UserPreferences table, by the signed-in card's
 * barcode): AppComponent.provideLibraryRepository builds it for the view models that keep them.
 */
public final class LibraryRepository {
    public final UserPreferencesDaoImpl userPreferencesDao;
    public final SharedPreferenceStorage storage;

    public LibraryRepository(UserPreferencesDaoImpl userPreferencesDao, SharedPreferenceStorage storage) {
        this.userPreferencesDao = userPreferencesDao;
        this.storage = storage;
    }
}
