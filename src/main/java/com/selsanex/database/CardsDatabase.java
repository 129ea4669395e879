/*
 * The Room database for the cards and preferences tables. accountDao returns DatabaseAdapters and
 * libraryDao returns UserPreferencesDaoImpl, and CardsDatabase_Impl builds each one once per
 * database.
 */
package com.selsanex.database;

import androidx.room.RoomDatabase;

import app.database.adapters.DatabaseAdapters;
import dao.UserPreferencesDaoImpl;

/**
 * The saved library cards (table LibraryCard) and each card's explore filter preferences (table
 * UserPreferences).
 */
public abstract class CardsDatabase extends RoomDatabase {
    public abstract DatabaseAdapters accountDao();

    public abstract UserPreferencesDaoImpl libraryDao();
}
