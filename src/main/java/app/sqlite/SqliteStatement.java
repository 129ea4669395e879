/*
 * Closeable prepared statement whose parameters are set by index; the double and long setters take
 * the value first.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteStatement extends Closeable {
    public void bindString(int index, String value);
    public void bindDouble(double value, int index);
    public void bindNull(int index);
    public void bindLong(long value, int index);
    public void bindBlob(int index, byte[] value);
}
