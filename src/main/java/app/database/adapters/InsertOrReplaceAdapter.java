/*
 * Room insertion adapter that serves two tables from one class: entityType picks both the INSERT
 * OR REPLACE statement and how bind copies an entity's fields into its placeholders. The column
 * order in each SQL string must match the indices that bind uses for that table. With REPLACE, a
 * new row that clashes with an existing key overwrites the old row.
 */
package app.database.adapters;

import com.selsanex.database.CardsDatabase_Impl;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.database.entities.UserPreferences;

import java.util.Date;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertOrReplaceAdapter extends EntityInsertionAdapter {

    // 0 binds a LibraryCard, any other value a UserPreferences row
    public final int entityType;

    public InsertOrReplaceAdapter(CardsDatabase_Impl cardsDatabase_Impl, int i) {
        super(cardsDatabase_Impl);
        this.entityType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0:
                // sortKey is bound through nullif(?, 0), so a sortKey of 0 is written as NULL and
                // any other value is written unchanged.
                return "INSERT OR REPLACE INTO `LibraryCard` (`sortKey`,`id`,`libId`,`barcode`,`usernameKey`,`passwordKey`,`fullName`,`expiryDate`,`isDefault`,`assignedColor`,`avatarUrl`,`homeLibrarySubdomain`,`hasShownSheet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `UserPreferences` (`barcode`,`exploreAudienceFilterPreferences`,`exploreGenreFilterPreferences`,`exploreLanguageFilterPreferences`) VALUES (?,?,?,?)";
        }
    }

    /**
     * Placeholder indices are 1-based and follow the column list in createQuery; obj must be a
     * LibraryCard when entityType is 0 and a UserPreferences otherwise, or the cast throws
     * ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Long time;
        switch (this.entityType) {
            case 0:
                LibraryCard libraryCard = (LibraryCard) obj;
                statement.bindLong(1, libraryCard.sortKey);
                statement.bindLong(2, libraryCard.id);
                statement.bindLong(3, libraryCard.libId);
                statement.bindString(4, libraryCard.barcode);
                statement.bindString(5, libraryCard.usernameKey);
                statement.bindString(6, libraryCard.passwordKey);
                statement.bindString(7, libraryCard.fullName);
                // expiryDate is stored as epoch milliseconds from Date.getTime, or as NULL when
                // the card has no date; a Date 1,000 ms after the epoch binds the value 1000.
                Date date = libraryCard.expiryDate;
                if (date == null) {
                    time = null;
                } else {
                    time = date.getTime();
                }
                if (time == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, time);
                }
                // Booleans are stored as integers, 1 for true and 0 for false.
                statement.bindLong(9, libraryCard.isDefault ? 1L : 0L);
                statement.bindString(10, libraryCard.assignedColor);
                String str = libraryCard.avatarUrl;
                if (str == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, str);
                }
                // hasShownSheet goes to column 13 before column 12 is bound; the order of calls
                // does not matter because each call names its own index.
                statement.bindLong(13, libraryCard.hasShownSheet ? 1L : 0L);
                String str2 = libraryCard.homeLibrarySubdomain;
                if (str2 == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindString(12, str2);
                    return;
                }
            default:
                // Any entityType other than 0 reaches this branch, so only 0 selects the
                // LibraryCard binding.
                UserPreferences userPreferences = (UserPreferences) obj;
                statement.bindString(1, userPreferences.barcode);
                statement.bindString(2, userPreferences.exploreAudienceFilterPreferences);
                statement.bindString(3, userPreferences.exploreGenreFilterPreferences);
                statement.bindString(4, userPreferences.exploreLanguageFilterPreferences);
                return;
        }
    }
}
