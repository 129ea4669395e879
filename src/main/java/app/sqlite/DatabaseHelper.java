/*
 * Closeable source of a SqliteConnection, with a switch for write-ahead logging.
 */
package app.sqlite;

import java.io.Closeable;

import app.database.SqliteConnection;

public interface DatabaseHelper extends Closeable {
    public SqliteConnection getConnection();

    public void setWriteAheadLoggingEnabled(boolean enabled);
}
