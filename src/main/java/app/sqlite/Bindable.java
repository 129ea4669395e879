/*
 * SQL text plus a step that binds its arguments to a statement.
 */
package app.sqlite;

public interface Bindable {
    public void bind(SqliteStatement sqliteStatement);
    public String getSql();
}
