/*
 * Bridges list and card-picker callbacks to a borrowing fragment. Clicked status rows go to the
 * fragment's status handler. Picking a non-default library card closes the card dialog and
 * registers the card with the fragment's card controller.
 */
package app.borrowing;

import androidx.fragment.app.DialogFragment;

import adapters.Callback;

import app.cards2.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;

public final class BorrowingCardListener implements Observer, Callback {
    public final BorrowingFragment fragment;

    public BorrowingCardListener(BorrowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object model) {
        // Only StatusItem models are expected here; any other type throws ClassCastException.
        StatusItem statusItem = (StatusItem) model;
        Intrinsics.checkNotNullParameter(statusItem, "model");
        this.fragment.onStatusClicked(statusItem);
    }

    @Override
    public void onCardSelected(LibraryCard selectedCard) {
        // Selecting the default card does nothing, and the dialog is not dismissed.
        if (!selectedCard.isDefault) {
            BorrowingFragment borrowingFragment = this.fragment;
            DialogFragment cardsDialog = borrowingFragment.getUserSwitchFragment();
            if (cardsDialog != null) {
                cardsDialog.dismiss();
            }
            // The dialog is dismissed before the card is added, and only when the fragment
            // currently holds one.
            borrowingFragment.getLibraryCardController().addCard(selectedCard);
        }
    }
}
