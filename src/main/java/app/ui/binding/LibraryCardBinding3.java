/*
 * Binds a library card view to three models. The account model's goesAway LiveData hides the card,
 * the holds model supplies card text, barcode data and a sheet-shown LiveData, and the card model
 * provides the barcode bitmap. Setters and LiveData changes OR bits into mDirtyFlags (1 goesAway,
 * 2 sheet state, 8 account, 16 holds, 32 card, 64 full invalidation), and executeBindings tests
 * masks built from those bits. During the same pass, the sheet state adds bit 128 or 256 to choose
 * the collapsed or expanded message. It also sets the toggle button's icon and tint and the
 * greyscale layout's disabled state.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.content.res.AppCompatResources;
import app.barcode.BarcodeFormat;
import bitmap.BitmapProvider;
import kotlin.jvm.internal.Intrinsics;
import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;
import app.library.support.ViewUtils;

public final class LibraryCardBinding3 extends LibraryCardBinding2 {
    public static final SparseIntArray VIEW_ID_MAP;
    public final TextView messageView;
    public long mDirtyFlags = -1L;
    public final GreyScaleConstraintLayout greyScaleLayout;

    static {
        // Views that have ids but no binding tags get slots 11 to 18 of the 19 slots.
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        viewIdMap.put(2131361975, 11);
        viewIdMap.put(2131361867, 12);
        viewIdMap.put(2131361866, 13);
        viewIdMap.put(2131362044, 14);
        viewIdMap.put(2131362043, 15);
        viewIdMap.put(2131361850, 16);
        viewIdMap.put(2131362225, 17);
        viewIdMap.put(2131362259, 18);
    }

    public LibraryCardBinding3(View view) {
        // This layout has no includes, so null is passed for them.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, VIEW_ID_MAP));
    }

    private LibraryCardBinding3(View view, Object[] bindings) {
        // Slot 11 is the card view found through the id map; the fifth superclass argument is
        // passed as null.
        super(null, view, (ConstraintLayout) bindings[1], (BarcodeImageView) bindings[7], (TextView) bindings[8], null, (MaterialCardView) bindings[11], (TextView) bindings[10], (ImageView) bindings[6], (TextView) bindings[9], (ImageButton) bindings[2], (ImageButton) bindings[4]);
        Guideline firstGuideline = (Guideline) bindings[13];
        Guideline secondGuideline = (Guideline) bindings[12];
        ImageView logoView = (ImageView) bindings[16];
        Guideline thirdGuideline = (Guideline) bindings[15];
        Guideline fourthGuideline = (Guideline) bindings[14];
        ImageView firstIconView = (ImageView) bindings[17];
        ImageView secondIconView = (ImageView) bindings[18];
        // Tags only served mapBindings, so each bound view's tag is cleared.
        this.layout.setTag(null);
        this.barcodeView.setTag(null);
        this.numberText.setTag(null);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[3];
        this.messageView = textView;
        textView.setTag(null);
        GreyScaleConstraintLayout greyScaleConstraintLayout = (GreyScaleConstraintLayout) bindings[5];
        this.greyScaleLayout = greyScaleConstraintLayout;
        greyScaleConstraintLayout.setTag(null);
        this.expiryText.setTag(null);
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is goesAway and 1 is getHasShownSheet; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeAccountModelGoesAway((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLabelViewModelShownSheet((MutableLiveData) object, fieldId);
    }

    /**
     * Stores the bitmap provider and sets bit 32, which only the barcode mask 96 tests, then
     * notifies property listeners and schedules a rebind.
     */
    @Override
    public final void setCardModel(BitmapProvider cardViewModel) {
        this.cardModel = cardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Bit 16 reruns every read from the holds model, including the sheet-state registration.
     */
    @Override
    public final void setHoldsModel(LibraryCardViewModel2 libraryCardViewModel2) {
        this.holdsModel = libraryCardViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Bit 8 makes the next pass re-read and re-register goesAway.
     */
    @Override
    public final void setAccountModel(LibraryCardViewModel libraryCardViewModel) {
        this.accountModel = libraryCardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set while binding start another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LibraryCardViewModel libraryCardViewModel = this.accountModel;
        LibraryCardViewModel2 libraryCardViewModel2 = this.holdsModel;
        BitmapProvider cardViewModel = this.cardModel;
        // Stays false unless the sheet branch runs, and false selects the collapsed message.
        boolean sheetShown = false;
        boolean layoutVisible;
        // 73 = 64 | 8 | 1. A null goesAway value unboxes to false, so the card stays visible
        // unless the model says true.
        if ((dirtyFlags & 73) != 0) {
            LiveData goesAwayData = libraryCardViewModel != null ? libraryCardViewModel.goesAway : null;
            updateLiveDataRegistration(0, goesAwayData);
            layoutVisible = !ViewDataBinding.safeUnbox(goesAwayData != null ? (Boolean) goesAwayData.getValue() : null);
        } else {
            layoutVisible = false;
        }
        // 82 = 64 | 16 | 2: the sheet state is re-read after invalidation, a new holds model, or a
        // sheet LiveData change.
        long sheetFlags = dirtyFlags & 82;
        String expiryDate;
        String expiryDescription;
        String cardNumber;
        String cardNumberDescription;
        Drawable toggleDrawable;
        boolean disabled;
        int toggleTint;
        BarcodeFormat barcodeFormat;
        String cardholderName;
        String cardDescription;
        if (sheetFlags != 0) {
            // Text and barcode values are plain reads, refreshed only for bit 64 or 16 and not for
            // a sheet change alone.
            if ((dirtyFlags & 80) != 0 && libraryCardViewModel2 != null) {
                cardDescription = (String) libraryCardViewModel2.cardDescription.getValue();
                expiryDate = (String) libraryCardViewModel2.expiryDate.getValue();
                expiryDescription = (String) libraryCardViewModel2.expiryDescription.getValue();
                cardNumber = (String) libraryCardViewModel2.cardNumber.getValue();
                cardNumberDescription = (String) libraryCardViewModel2.cardNumberDescription.getValue();
                cardholderName = (String) libraryCardViewModel2.cardholderName.getValue();
                barcodeFormat = (BarcodeFormat) libraryCardViewModel2.barcodeFormat.getValue();
            } else {
                expiryDate = null;
                expiryDescription = null;
                cardNumber = null;
                cardNumberDescription = null;
                cardDescription = null;
                cardholderName = null;
                barcodeFormat = null;
            }
            LiveData sheetData = libraryCardViewModel2 != null ? libraryCardViewModel2.getHasShownSheet() : null;
            // Registered as local field 1, so later changes call onChangeLabelViewModelShownSheet.
            updateLiveDataRegistration(1, sheetData);
            // 5376 contains bit 256 and 2688 contains bit 128, so a shown sheet reads
            // expandedMessage and a hidden one reads collapsedMessage. Neither constant touches a
            // bit of 82, so messageFlags below equals sheetFlags.
            sheetShown = ViewDataBinding.safeUnbox(sheetData != null ? (Boolean) sheetData.getValue() : null);
            // Request only the message that fits the current sheet state
            dirtyFlags = sheetFlags != 0 ? dirtyFlags | (sheetShown ? 5376L : 2688L) : dirtyFlags;
            // A shown sheet takes the first drawable and tint resource and leaves the greyscale
            // layout enabled; a hidden sheet takes the second pair and disables it.
            toggleDrawable = AppCompatResources.getDrawable(this.downButton.getContext(), sheetShown ? 2131230913 : 2131230996);
            disabled = !sheetShown;
            toggleTint = ViewDataBinding.getColorFromResource(this.downButton, sheetShown ? 2131099705 : 2131099701);
        } else {
            toggleTint = 0;
            disabled = false;
            barcodeFormat = null;
            expiryDate = null;
            expiryDescription = null;
            cardNumber = null;
            cardNumberDescription = null;
            toggleDrawable = null;
            cardDescription = null;
            cardholderName = null;
        }
        // 96 = 64 | 32: the bitmap provider is rebound after invalidation or setCardModel.
        long barcodeFlags = dirtyFlags & 96;
        String message;
        if ((dirtyFlags & 128) != 0 && libraryCardViewModel2 != null) {
            message = (String) libraryCardViewModel2.collapsedMessage.getValue();
        } else {
            message = null;
        }
        String expandedMessage = (dirtyFlags & 256) != 0 && libraryCardViewModel2 != null ? (String) libraryCardViewModel2.expandedMessage.getValue() : null;
        // Example: the sheet closes, so flags are 2 and then 2 | 2688. Bit 128 loads
        // collapsedMessage, bit 256 is clear so expandedMessage is null, and with sheetShown false
        // the collapsed text is kept.
        long messageFlags = dirtyFlags & 82;
        if (messageFlags != 0) {
            if (sheetShown) {
                message = expandedMessage;
            }
        } else {
            // Without the sheet bits the message view is not touched, so this null is never
            // applied.
            message = null;
        }
        if ((dirtyFlags & 73) != 0) {
            ViewUtils.setVisibleOrGone(this.layout, layoutVisible);
        }
        if (barcodeFlags != 0) {
            this.barcodeView.setBarcodeBitmapProvider(cardViewModel);
        }
        if ((dirtyFlags & 80) != 0) {
            this.barcodeView.setBarcodeFormat(barcodeFormat);
            this.barcodeView.setBarcodeMessage(cardNumber);
            TextViewBindingAdapter.setText(this.numberText, cardNumber);
            TextViewBindingAdapter.setText(this.nameText, cardholderName);
            TextViewBindingAdapter.setText(this.expiryText, expiryDate);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.numberText.setContentDescription(cardNumberDescription);
                this.avatarView.setContentDescription(cardDescription);
                this.expiryText.setContentDescription(expiryDescription);
                this.upButton.setContentDescription(cardDescription);
                this.downButton.setContentDescription(cardDescription);
            }
        }
        if (messageFlags != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            GreyScaleConstraintLayout greyScaleConstraintLayout = this.greyScaleLayout;
            // A null layout is rejected before its disabled state changes.
            Intrinsics.checkNotNullParameter(greyScaleConstraintLayout, "layout");
            greyScaleConstraintLayout.setDisabled(disabled);
            this.downButton.setImageDrawable(toggleDrawable);
            // setImageTintList needs API 21, so older devices keep the drawable's own colors.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.downButton.setImageTintList(ColorStateList.valueOf(toggleTint));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 drops older bits. That is harmless: 64 is in masks 73, 82, 80 and 96,
            // and the sheet branch re-adds the message bit.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Each handler acts only on fieldId 0, the id a LiveData change arrives with, and sets its bit
     * so that a rebind follows.
     */
    private boolean onChangeAccountModelGoesAway(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLabelViewModelShownSheet(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
