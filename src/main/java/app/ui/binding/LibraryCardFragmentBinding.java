/*
 * Renders a library card from three models. The account model's loading LiveData hides or shows
 * the layout. The holds model supplies the texts, barcode data, content descriptions and an
 * "active" LiveData that greys out the card and picks the status text and the down button's icon
 * and tint. The card model provides the barcode bitmap. Setters set dirty bits 8, 0x10 and 0x20,
 * the two observed LiveData set bits 1 and 2 through onFieldChange, and invalidateAll sets 0x40.
 * executeBindings snapshots the bits, computes values for each mask, then writes the views group
 * by group.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;

import app.barcode.BarcodeFormat;
import bitmap.BitmapProvider;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;
import app.library.support.ViewUtils;

public final class LibraryCardFragmentBinding extends LibraryCardBinding2 {
    /**
     * Maps seven view ids to binding slots 12 to 18, beyond the bound views. Slots 16 to 18 are
     * then read into the three ImageView fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting with every bit set makes the first pass write every view, with null models giving
     * empty values.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutButton actionButton;
    public final TextView statusText;

    static {
        sViewsWithIds.put(2131361867, 12);
        sViewsWithIds.put(2131361866, 13);
        sViewsWithIds.put(2131362044, 14);
        sViewsWithIds.put(2131362043, 15);
        sViewsWithIds.put(2131361850, 16);
        sViewsWithIds.put(2131362225, 17);
        sViewsWithIds.put(2131362259, 18);
    }

    public LibraryCardFragmentBinding(View view) {
        // 19 is the size of the slot array that mapBindings fills, covering the bound views and
        // the seven ids listed above.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, sViewsWithIds));
    }

    private LibraryCardFragmentBinding(View view, Object[] bindings) {
        // Slot order: 0 is the card, 1 the layout, 2 and 5 the up and down buttons, 3 and 4 the
        // action button and status text, 6 to 11 the grey layout, barcode, avatar, number, expiry
        // and name.
        super(null, view, (ConstraintLayout) bindings[1], (BarcodeImageView) bindings[8], (TextView) bindings[9],
                (GreyScaleConstraintLayout) bindings[6], (MaterialCardView) bindings[0], (TextView) bindings[11],
                (ImageView) bindings[7], (TextView) bindings[10], (ImageButton) bindings[2], (ImageButton) bindings[5]);
        this.layout.setTag(null);
        this.barcodeView.setTag(null);
        this.numberText.setTag(null);
        this.cardLayout.setTag(null);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.actionButton = (LinearLayoutButton) bindings[3];
        this.actionButton.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.expiryText.setTag(null);
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        this.communityIcon = (ImageView) bindings[16];
        this.nextCardButton = (ImageView) bindings[17];
        this.previousCardButton = (ImageView) bindings[18];
        this.setRootTag(view);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData and field 1 is the active LiveData, matching their
        // registration slots in executeBindings. Only fieldId 0 is accepted, and returning true
        // requests a rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                MutableLiveData isActive = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            LiveData isLoading = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LibraryCardViewModel libraryCardViewModel = this.accountModel;
        LibraryCardViewModel2 libraryCardViewModel2 = this.holdsModel;
        BitmapProvider cardViewModel = this.cardModel;
        boolean notLoading;
        // Mask 0x49 is a loading change (1), a new account model (8) or invalidateAll (0x40).
        if ((flags & 0x49L) != 0L) {
            LiveData isLoading;
            if (libraryCardViewModel != null) {
                isLoading = libraryCardViewModel.isLoading();
            } else {
                isLoading = null;
            }
            // Re-registering slot 0 switches observation to the current model's LiveData. It
            // passes null when there is no model.
            this.updateLiveDataRegistration(0, isLoading);
            // Both a null model and a null value unbox to false, so the layout stays visible. For
            // example, isLoading true gives notLoading false and the layout is gone.
            notLoading = !ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
        } else {
            notLoading = false;
        }

        // Mask 0x52 is an active change (2), a new holds model (0x10) or invalidateAll. The texts
        // are read only under the narrower 0x50, so a change to active alone does not refetch
        // them.
        long holdsFlags = flags & 0x52L;
        String numberDescription;
        boolean active;
        String cardDescription;
        boolean disabled;
        String expiryDescription;
        String avatarDescription;
        BarcodeFormat barcodeFormat;
        int tintColor;
        String barcodeDescription;
        String upButtonDescription;
        String name;
        String barcodeNumber;
        String expiry;
        Drawable drawable;
        if (holdsFlags != 0L) {
            if ((flags & 0x50L) != 0L && libraryCardViewModel2 != null) {
                upButtonDescription = (String) libraryCardViewModel2.upButtonDescription.getValue();
                avatarDescription = (String) libraryCardViewModel2.avatarDescription.getValue();
                expiry = (String) libraryCardViewModel2.expiry.getValue();
                expiryDescription = (String) libraryCardViewModel2.expiryDescription.getValue();
                barcodeNumber = (String) libraryCardViewModel2.barcodeNumber.getValue();
                // The barcode description comes from a getter, while the other values are read
                // straight from LiveData fields.
                barcodeDescription = (String) libraryCardViewModel2.getBarcodeDescription();
                cardDescription = (String) libraryCardViewModel2.cardDescription.getValue();
                numberDescription = (String) libraryCardViewModel2.numberDescription.getValue();
                name = (String) libraryCardViewModel2.name.getValue();
                barcodeFormat = (BarcodeFormat) libraryCardViewModel2.barcodeFormat.getValue();
            } else {
                barcodeFormat = null;
                avatarDescription = null;
                expiry = null;
                expiryDescription = null;
                barcodeNumber = null;
                name = null;
                upButtonDescription = null;
                barcodeDescription = null;
                cardDescription = null;
                numberDescription = null;
            }

            LiveData isActive;
            if (libraryCardViewModel2 != null) {
                isActive = libraryCardViewModel2.getHasShownSheet();
            } else {
                isActive = null;
            }
            // Slot 1 tracks the active LiveData, which drives the bits set in onFieldChange.
            this.updateLiveDataRegistration(1, isActive);
            active = ViewDataBinding.safeUnbox(isActive != null ? (Boolean) isActive.getValue() : null);
            if (holdsFlags != 0L) {
                // Active adds 0x1500, which contains 0x100, so activeStatus is read below.
                // Inactive adds 0xA80, which contains 0x80, so inactiveStatus is read.
                flags |= active ? 5376L : 2688L;
            }

            // The drawable and the tint colour are both chosen by the same active flag.
            drawable = AppCompatResources.getDrawable(this.downButton.getContext(), active ? 2131230913 : 2131230996);
            disabled = !active;
            ImageButton button;
            int colorId;
            if (active) {
                button = this.downButton;
                colorId = 2131099705;
            } else {
                button = this.downButton;
                colorId = 2131099701;
            }
            // The colour resource is resolved through the down button's context.
            tintColor = ViewDataBinding.getColorFromResource(button, colorId);
        } else {
            disabled = false;
            active = false;
            barcodeDescription = null;
            cardDescription = null;
            barcodeFormat = null;
            drawable = null;
            avatarDescription = null;
            expiry = null;
            expiryDescription = null;
            barcodeNumber = null;
            upButtonDescription = null;
            numberDescription = null;
            tintColor = 0;
            name = null;
        }

        long cardFlags = flags & 0x60L;
        String status;
        if ((flags & 0x80L) != 0L && libraryCardViewModel2 != null) {
            status = (String) libraryCardViewModel2.inactiveStatus.getValue();
        } else {
            status = null;
        }

        // Status choice, traced: when inactive, bit 0x80 loads inactiveStatus, and that is kept.
        // When active, bit 0x100 loads activeStatus, which replaces it.
        String activeStatus = (flags & 0x100L) != 0L && libraryCardViewModel2 != null
                ? (String) libraryCardViewModel2.activeStatus.getValue() : null;
        long statusFlags = flags & 0x52L;
        if (statusFlags != 0L) {
            if (active) {
                status = activeStatus;
            }
        } else {
            status = null;
        }

        if ((flags & 0x49L) != 0L) {
            ViewUtils.setVisibleOrGone(this.layout, notLoading);
        }

        if ((flags & 0x50L) != 0L) {
            // Content descriptions are set only on SDK level 4 and up.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.barcodeView.setContentDescription(barcodeDescription);
                this.numberText.setContentDescription(numberDescription);
                this.cardView.setContentDescription(cardDescription);
                this.avatarView.setContentDescription(avatarDescription);
                this.expiryText.setContentDescription(expiryDescription);
                this.upButton.setContentDescription(upButtonDescription);
            }

            this.barcodeView.setBarcodeFormat(barcodeFormat);
            this.barcodeView.setBarcodeMessage(barcodeNumber);
            // The same barcode number is both encoded in the barcode image and shown as text.
            TextViewBindingAdapter.setText(this.numberText, barcodeNumber);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.expiryText, expiry);
        }

        if (cardFlags != 0L) {
            // The bitmap provider is passed on only when the card model changes or everything is
            // invalidated.
            this.barcodeView.setBarcodeBitmapProvider(cardViewModel);
        }

        if (statusFlags != 0L) {
            GreyScaleConstraintLayout greyLayout = this.cardLayout;
            Intrinsics.checkNotNullParameter(greyLayout, "layout");
            // The card is drawn disabled whenever active is false, including when there is no
            // holds model.
            greyLayout.setDisabled(disabled);
            TextViewBindingAdapter.setText(this.statusText, status);
            this.downButton.setImageDrawable(drawable);
            int sdkInt = ViewDataBinding.SDK_INT;
            if (sdkInt >= 4) {
                this.actionButton.setContentDescription(status);
            }

            // setImageTintList exists only from API 21, so older devices keep the drawable's own
            // colours.
            if (sdkInt >= 21) {
                this.downButton.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every top-level mask, so the next pass rewrites the whole card.
            this.mDirtyFlags = 0x40L;
        }

        this.requestRebind();
    }

    @Override
    public final void setAccountModel(LibraryCardViewModel libraryCardViewModel) {
        this.accountModel = libraryCardViewModel;
        synchronized (this) {
            // Bit 8 is only in mask 0x49, so a new account model re-evaluates just the loading
            // visibility and its LiveData registration.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(69);
        this.requestRebind();
    }

    @Override
    public final void setCardModel(BitmapProvider cardViewModel) {
        this.cardModel = cardViewModel;
        synchronized (this) {
            // Bit 0x20 is only in mask 0x60, so just the barcode bitmap provider is reapplied.
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void setHoldsModel(LibraryCardViewModel2 libraryCardViewModel2) {
        this.holdsModel = libraryCardViewModel2;
        synchronized (this) {
            // Bit 0x10 is in masks 0x50 and 0x52, so the texts, barcode, descriptions and
            // active-dependent state are all recomputed.
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(14);
        this.requestRebind();
    }
}
