/*
 * Implements CardsDatabase. Its open helper creates, drops and checks the two tables at schema
 * version 6, its invalidation tracker watches both tables, and its DAOs are built lazily, one per
 * database. When the database opens, creation or migration comes first, then validation, then
 * onOpen, which hands the database to the tracker. clearAllTables empties both tables in one
 * transaction.
 */
package com.selsanex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;

import app.database.adapters.DatabaseAdapters;
import dao.UserPreferencesDaoImpl;

/**
 * The database Room builds for CardsDatabase (no annotation processor here): schema version 6,
 * the two tables as the entities and the card statements declare them.
 */
public final class CardsDatabase_Impl extends CardsDatabase {
    /**
     * Filled on the first call of accountDao. It is volatile so that a thread seeing it non-null
     * also sees a fully built DAO.
     */
    private volatile DatabaseAdapters accountDao;
    private volatile UserPreferencesDaoImpl libraryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares 6 with the file's version to choose between create and migrate.
        // It records the string passed after the delegate when it creates the file and refuses an
        // existing file whose recorded string differs.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // sortKey is the row id: an insert with sortKey 0 gets a new one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LibraryCard` (`sortKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `libId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `usernameKey` TEXT NOT NULL, `passwordKey` TEXT NOT NULL, `fullName` TEXT NOT NULL, `expiryDate` INTEGER, `isDefault` INTEGER NOT NULL, `assignedColor` TEXT NOT NULL, `avatarUrl` TEXT, `homeLibrarySubdomain` TEXT, `hasShownSheet` INTEGER NOT NULL DEFAULT 0)");
                // Preferences are keyed by barcode, one row per barcode, and the schema has no
                // foreign key to LibraryCard.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferences` (`barcode` TEXT NOT NULL, `exploreAudienceFilterPreferences` TEXT NOT NULL, `exploreGenreFilterPreferences` TEXT NOT NULL, `exploreLanguageFilterPreferences` TEXT NOT NULL, PRIMARY KEY(`barcode`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `LibraryCard`");
                db.execSQL("DROP TABLE IF EXISTS `UserPreferences`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            // After a migration: the card table must have every column the entity declares.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                TableInfo cards = TableInfo.read(db, "LibraryCard");
                // containsAll passes when every listed column exists, even if the table has extra
                // ones; it does not compare column types or nullability.
                boolean valid = cards.columns.keySet().containsAll(Arrays.asList("sortKey", "id", "libId", "barcode", "usernameKey",
                        "passwordKey", "fullName", "expiryDate", "isDefault", "assignedColor", "avatarUrl", "homeLibrarySubdomain", "hasShownSheet"));
                // On failure, the message carries the table info that was read.
                return new RoomOpenHelper.ValidationResult(valid, valid ? null : "LibraryCard: " + cards);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database for RoomDatabase and starts the invalidation tracker on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "librarycard-database-6");
        // With RoomOpenHelper as the callback, the platform helper runs create, migrate, validate
        // and open on the file named in the configuration.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Change observers can be registered only for these two table names.
        return new InvalidationTracker(this, "LibraryCard", "UserPreferences");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        assertNotMainThread();
        beginTransaction();
        // Both deletes commit together. If either throws, endTransaction runs without success and
        // neither delete is kept.
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `LibraryCard`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `UserPreferences`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public DatabaseAdapters accountDao() {
        // The unlocked read skips the lock once the DAO exists, and the second check inside the
        // lock keeps two threads from each creating one.
        if (accountDao == null) {
            synchronized (this) {
                if (accountDao == null) {
                    accountDao = new DatabaseAdapters(this);
                }
            }
        }
        return accountDao;
    }

    @Override
    public UserPreferencesDaoImpl libraryDao() {
        // The same lazy, once-only creation as accountDao, with its own field but the same lock on
        // this.
        if (libraryDao == null) {
            synchronized (this) {
                if (libraryDao == null) {
                    libraryDao = new UserPreferencesDaoImpl(this);
                }
            }
        }
        return libraryDao;
    }
}
