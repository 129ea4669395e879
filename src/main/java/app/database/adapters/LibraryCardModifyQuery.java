/*
 * Room shared statement whose SQL is chosen by queryType: it deletes one card by sortKey, deletes
 * every card, or updates the default flag, the name or the full set of account fields of the card
 * with a given barcode. Callers bind the placeholders in the order they appear in the SQL.
 */
package app.database.adapters;

import com.selsanex.database.CardsDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class LibraryCardModifyQuery extends SharedSQLiteStatement {

    // Selects which statement createQuery returns
    public final int queryType;

    public LibraryCardModifyQuery(CardsDatabase_Impl cardsDatabase_Impl, int i) {
        super(cardsDatabase_Impl);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM `LibraryCard` WHERE `sortKey` = ?";
            case 1:
                return "DELETE FROM LibraryCard";
            case 2:
                return "UPDATE LibraryCard SET isDefault = ? WHERE barcode = ?";
            case 3:
                return "UPDATE LibraryCard SET fullName = ? WHERE barcode = ?";
            // Any queryType other than 0 to 3 gets this nine-placeholder update, with barcode
            // bound last at index 9.
            default:
                return "UPDATE LibraryCard SET libId = ?, usernameKey = ?, passwordKey = ?, expiryDate = ?, isDefault = ?, avatarUrl = ?, fullName = ?, homeLibrarySubdomain = ? WHERE barcode = ?";
        }
    }
}
