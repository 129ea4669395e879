/*
 * Wraps the list of rows shown on the borrowing screen. Two models are equal when their lists hold
 * equal elements in the same order, even if they are different list instances.
 */
package app.borrowing;

import java.util.ArrayList;

public final class BorrowingListModel {

    public final ArrayList items;

    public BorrowingListModel(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorrowingListModel)) {
            return false;
        }
        return this.items.equals(((BorrowingListModel) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "BorrowingListDataModel(items=" + this.items + ")";
    }
}
