/*
 * Room chains migrations by their start and end versions, so once all five are given to the
 * builder, a version 1 database runs FIRST through FIFTH in turn to reach 6.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The card database's steps from version 1 to 6, in order. The schemas before 5 are not known
 * here, so those steps only move the version on; no database older than 5 exists on this host.
 */
object Migrations {
    @JvmField val FIRST: Migration = Step(1)
    @JvmField val SECOND: Migration = Step(2)
    @JvmField val THIRD: Migration = Step(3)
    @JvmField val FOURTH: Migration = Step(4)

    /** 5 to 6: a card's `hasShownSheet` flag (the card page's), off for the stored cards. */
    @JvmField val FIFTH: Migration = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // DEFAULT 0 is required because the column is NOT NULL; SQLite will not add such a
            // column to a table that already has rows unless it has a default.
            db.execSQL("ALTER TABLE `LibraryCard` ADD COLUMN `hasShownSheet` INTEGER NOT NULL DEFAULT 0")
        }
    }

    private class Step(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }
}
