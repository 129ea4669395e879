/*
 * An abstract binding that holds the library card screen's views and the three models that drive
 * them. Subclasses supply the views, and the constructor stores them in final fields. Each
 * abstract setter must store its model and schedule a rebind, as LibraryCardFragmentBinding does
 * by ORing a dirty bit. The subclass's executeBindings then reads these model fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;

import bitmap.BitmapProvider;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;

public abstract class LibraryCardBinding2 extends ViewDataBinding {
    /**
     * The three model fields are assigned only through the subclass setters and are read during
     * executeBindings. Any of them may be null, and the subclass treats null as "no values".
     */
    public BitmapProvider cardModel;
    public LibraryCardViewModel2 holdsModel;
    public LibraryCardViewModel accountModel;
    public final ConstraintLayout layout;
    public final BarcodeImageView barcodeView;
    public final TextView numberText;
    public final GreyScaleConstraintLayout cardLayout;
    public final MaterialCardView cardView;
    public final TextView nameText;
    public final ImageView avatarView;
    public final TextView expiryText;
    public final ImageButton upButton;
    public final ImageButton downButton;
    /** The card's id'd views the card page reads: the member library's icon and the two card buttons. */
    public ImageView communityIcon;
    /**
     * These three fields are not final and are not set by this constructor. They stay null until a
     * subclass assigns them.
     */
    public ImageView nextCardButton;
    public ImageView previousCardButton;

    public LibraryCardBinding2(DataBindingComponent component, View view,
        ConstraintLayout constraintLayout, BarcodeImageView barcodeImageView, TextView textView,
        GreyScaleConstraintLayout greyScaleConstraintLayout, MaterialCardView materialCardView,
        TextView textView2, ImageView imageView, TextView textView3,
        ImageButton imageButton, ImageButton imageButton2) {
        // The 2 passed here is the number of LiveData slots the subclass can observe. It registers
        // them as slots 0 and 1.
        super(component, view, 2);
        this.layout = constraintLayout;
        this.barcodeView = barcodeImageView;
        this.numberText = textView;
        this.cardLayout = greyScaleConstraintLayout;
        this.cardView = materialCardView;
        this.nameText = textView2;
        this.avatarView = imageView;
        this.expiryText = textView3;
        this.upButton = imageButton;
        this.downButton = imageButton2;
    }

    /**
     * Implementations store the model and mark it dirty so that the next binding pass uses it.
     */
    public abstract void setCardModel(BitmapProvider cardViewModel);

    public abstract void setHoldsModel(LibraryCardViewModel2 cardViewModel2);

    public abstract void setAccountModel(LibraryCardViewModel cardViewModel);
}
