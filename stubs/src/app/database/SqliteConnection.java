/*
 * Stand-in for the database connection app.sqlite.DatabaseHelper hands out: androidx.sqlite's
 * SupportSQLiteDatabase under the name it uses.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SqliteConnection extends SupportSQLiteDatabase {
}
