/*
 * Handles clicks on the card detail screen in one of two roles fixed at construction. Kind 0
 * passes the view model's current card to the card state view model's updateCard. Any other kind
 * opens an action sheet for the fragment's libraryCard: a CardActionSheetDialogFragment in
 * landscape, or a CardActionSheetFragment otherwise. Each sheet gets the card under the key
 * "libraryCard" and a LibraryRepository tied to the fragment and the sheet before k0 is called.
 */
package app.librarycard;

import android.os.Bundle;
import android.view.View;

import com.selsanex.database.entities.LibraryCard;

import repository.LibraryRepository;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final CardDetailFragment fragment;

    public CardClickListener(CardDetailFragment cardDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = cardDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.getCardStateViewModel().updateCard(this.fragment.getViewModel().getCard());
                break;
            default:
                CardDetailFragment cardDetailFragment = this.fragment;
                // The orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
                if (cardDetailFragment.u().getConfiguration().orientation == 2) {
                    LibraryCard libraryCard = cardDetailFragment.libraryCard;
                    CardActionSheetDialogFragment cardActionSheetDialogFragment = null;
                    // When libraryCard is null, no sheet is built, both later null checks fail,
                    // and the click does nothing.
                    if (libraryCard != null) {
                        cardActionSheetDialogFragment = new CardActionSheetDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("libraryCard", libraryCard);
                        cardActionSheetDialogFragment.c0(bundle);
                    }
                    if (cardActionSheetDialogFragment != null) {
                        // The listener must be set before k0, because ViewClickHandler throws when
                        // switchAccountClickListener is still null at click time; the portrait
                        // branch passes 10 here instead of 11.
                        cardActionSheetDialogFragment.switchAccountClickListener = new LibraryRepository(11, cardDetailFragment, cardActionSheetDialogFragment, false);
                    }
                    if (cardActionSheetDialogFragment != null) {
                        cardActionSheetDialogFragment.k0(cardDetailFragment.p(), null);
                        break;
                    }
                } else {
                    LibraryCard libraryCard2 = cardDetailFragment.libraryCard;
                    CardActionSheetFragment cardActionSheetFragment = null;
                    if (libraryCard2 != null) {
                        cardActionSheetFragment = new CardActionSheetFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("libraryCard", libraryCard2);
                        cardActionSheetFragment.c0(bundle2);
                    }
                    if (cardActionSheetFragment != null) {
                        cardActionSheetFragment.switchAccountClickListener = new LibraryRepository(10, cardDetailFragment, cardActionSheetFragment, false);
                    }
                    if (cardActionSheetFragment != null) {
                        cardActionSheetFragment.k0(cardDetailFragment.p(), null);
                        break;
                    }
                }
                break;
        }
    }
}
