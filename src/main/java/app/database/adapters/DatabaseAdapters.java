/*
 * Builds every card-table statement once over a single database and keeps them in one holder for
 * the card tasks; the LibraryCardModifyQuery objects differ only in the kind number passed in.
 */
package app.database.adapters;

import com.selsanex.database.CardsDatabase_Impl;

/**
 * The card table's statements over one database; the card tasks run them.
 */
public final class DatabaseAdapters {
    public final CardsDatabase_Impl database;
    public final InsertOrReplaceAdapter insertAdapter;
    // Deletes one card by sortKey.
    public final LibraryCardModifyQuery setDefaultQuery;
    public final LibraryCardModifyQuery deleteAllQuery;
    public final LibraryCardModifyQuery updateDefaultFlagQuery;
    public final LibraryCardModifyQuery updateFullNameQuery;
    public final LibraryCardModifyQuery updateCardQuery;

    public DatabaseAdapters(CardsDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertOrReplaceAdapter(database, 0);
        // The kind number (0 to 4 here) picks which statement a LibraryCardModifyQuery runs, so a
        // field's name and its number must be changed together.
        this.setDefaultQuery = new LibraryCardModifyQuery(database, 0);
        this.deleteAllQuery = new LibraryCardModifyQuery(database, 1);
        this.updateDefaultFlagQuery = new LibraryCardModifyQuery(database, 2);
        this.updateFullNameQuery = new LibraryCardModifyQuery(database, 3);
        this.updateCardQuery = new LibraryCardModifyQuery(database, 4);
    }
}
