/*
 * Holds the views of an item-actions layout and the values bound to it. Eight views and an
 * included SearchResultItemBinding are fixed at construction. The bib data, availability format,
 * flags and sheet objects are plain public fields that callers may assign at any time. Clicks from
 * the layout's listeners enter through _internalCallbackOnClick and go to the subclass's onClick
 * with their source id. The accessors only read or write fields and never request a rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.google.android.material.button.MaterialButton;

import app.itemaction.ItemActionSheet;
import app.itemaction.ShelfViewModel;

public abstract class BibActionsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public SearchBibData bibData;
    public BibAvailabilityFormat availabilityFormat;
    public Boolean available;
    public ItemActionSheet formatInfo;
    public ShelfViewModel holdInfo;
    public Boolean checkoutEnabled;
    public Boolean placeHoldEnabled;
    public final MaterialButton placeHoldButton;
    public final TextView statusText;
    public final LinearLayout actionLayout;
    public final MaterialButton checkoutButton;
    public final MaterialButton reserveButton;
    public final SearchResultItemBinding includedBinding;
    public final MaterialButton downloadButton;
    public final MaterialButton shareButton;
    public final View divider;
    public final View spacer;
    /** The sheet the buttons act on. */
    public ItemActionSheet actionSheet;

    static {
        DEFAULT_ID = 0;
    }

    public BibActionsBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, TextView textView, LinearLayout linearLayout, MaterialButton materialButton2, MaterialButton materialButton3, SearchResultItemBinding searchResultItemBinding, MaterialButton materialButton4, MaterialButton materialButton5, View view2, View view3) {
        // The 5 is the number of observable field slots the base class reserves. Each view is kept
        // in a final field, so it cannot be swapped after construction.
        super(dataBindingComponent, view, 5);
        this.placeHoldButton = materialButton;
        this.statusText = textView;
        this.actionLayout = linearLayout;
        this.checkoutButton = materialButton2;
        this.reserveButton = materialButton3;
        this.includedBinding = searchResultItemBinding;
        this.downloadButton = materialButton4;
        this.shareButton = materialButton5;
        this.divider = view2;
        this.spacer = view3;
    }

    /** Handles the click of the view made with [sourceId] (see the subclass). */
    public abstract void onClick(int sourceId);

    /** The views' {@code ClickListener}s hand their clicks here. */
    public void _internalCallbackOnClick(int sourceId) {
        // Only forwards the id; which view it stands for is decided by the subclass's onClick.
        onClick(sourceId);
    }

    /** The sheet the buttons act on (the layout's close action). */
    public ItemActionSheet getCloseAction() {
        // Reads actionSheet, which is a separate field from formatInfo even though both hold an
        // ItemActionSheet.
        return this.actionSheet;
    }

    public void setCloseAction(ItemActionSheet closeAction) {
        // Plain assignment: no dirty flag is set and no rebind is requested here.
        this.actionSheet = closeAction;
    }

    /** The format the sheet is for. */
    public BibAvailabilityFormat getAvailabilityFormats() {
        return this.availabilityFormat;
    }

    public void setAvailabilityFormats(BibAvailabilityFormat availabilityFormats) {
        this.availabilityFormat = availabilityFormats;
    }

    /** The "For later" shelf button. */
    public MaterialButton getPrimaryActionButton() {
        // Returns shareButton, the constructor's materialButton5.
        return this.shareButton;
    }

    /** The "Completed" shelf button. */
    public MaterialButton getSecondaryActionButton() {
        // Returns downloadButton, the constructor's materialButton4.
        return this.downloadButton;
    }
}
