package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The card database's steps from version 1 to 5, in order. The earlier schemas are not known here,
 * so each step only moves the version on; no database older than 5 exists on this host.
 */
object Migrations {
    @JvmField val FIRST: Migration = Step(1)
    @JvmField val SECOND: Migration = Step(2)
    @JvmField val THIRD: Migration = Step(3)
    @JvmField val FOURTH: Migration = Step(4)

    private class Step(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }
}
