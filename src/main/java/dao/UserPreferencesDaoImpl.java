/*
 * Keeps one database and an insert-or-replace adapter built over it. Both are set once in the
 * constructor and exposed as public final fields for callers to use directly.
 */
package dao;

import com.selsanex.database.CardsDatabase_Impl;

import app.database.adapters.InsertOrReplaceAdapter;

/**
 * The UserPreferences table's insert-or-replace statement over one database.
 */
public final class UserPreferencesDaoImpl {
    public final CardsDatabase_Impl cardsDatabase;
    public final InsertOrReplaceAdapter insertAdapter;

    public UserPreferencesDaoImpl(CardsDatabase_Impl cardsDatabase) {
        this.cardsDatabase = cardsDatabase;
        // The adapter is built over the same database instance stored above, so statements it runs
        // go to that database.
        this.insertAdapter = new InsertOrReplaceAdapter(cardsDatabase, 1);
    }
}
