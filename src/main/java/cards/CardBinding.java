/*
 * One ViewBinding class serves two card layouts, chosen by constructor. The first constructor
 * fills the account-counts views and the second fills the collection views, while kind records
 * which was meant. Fields of the other layout stay null, so callers must check kind before reading
 * them. getRoot returns whichever root was given.
 */
package cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import app.ui.binding.SectionHeaderBinding;

/**
 * View binding of two dashboard cards, told apart by kind: 4 the account counts card (layout
 * item_checkout: checked out, holds, card number, requests and the two starred counts, the card
 * its own button), 5 the collection card (layout item_overview_collection: header, new-order
 * button, order title row, list, sort status and button, title).
 */
public final class CardBinding implements ViewBinding {
    /**
     * Stored as passed; neither constructor checks that it matches the layout it fills.
     */
    public final int kind;
    public final View root;
    /**
     * Counts-card views: set only by the first constructor, null after the second.
     */
    public TextView checkout;
    public TextView hold;
    public TextView idNumber;
    public FrameLayoutButton cardButton;
    public TextView requests;
    public TextView stared;
    public TextView starred;
    /**
     * Collection-card views: set only by the second constructor, null after the first.
     */
    public SectionHeaderBinding header;
    public MaterialButton newOrder;
    public ViewBinding orderTitle;
    public RecyclerView recyclerView;
    public TextView sortStatus;
    public LinearLayoutButton sorting;
    public TextView title;

    /**
     * Counts card: the root is the card's own FrameLayoutButton.
     */
    public CardBinding(FrameLayoutButton root, TextView checkout, TextView hold, TextView idNumber, FrameLayoutButton cardButton, TextView requests, TextView stared, TextView starred, int kind) {
        this.kind = kind;
        this.root = root;
        this.checkout = checkout;
        this.hold = hold;
        this.idNumber = idNumber;
        this.cardButton = cardButton;
        this.requests = requests;
        this.stared = stared;
        this.starred = starred;
    }

    /**
     * Collection card: orderTitle is held as a plain ViewBinding, so reaching its own views needs
     * a cast.
     */
    public CardBinding(LinearLayout root, SectionHeaderBinding header, MaterialButton newOrder, ViewBinding orderTitle, RecyclerView recyclerView, TextView sortStatus, LinearLayoutButton sorting, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.header = header;
        this.newOrder = newOrder;
        this.orderTitle = orderTitle;
        this.recyclerView = recyclerView;
        this.sortStatus = sortStatus;
        this.sorting = sorting;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
