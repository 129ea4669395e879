/*
 * Acts as an outer binding that hands its models to the included card binding in cardLayout and
 * then runs that binding's pending work inside its own pass. Each setter records one bit in
 * mDirtyFlags and notifies observers. executeBindings clears the bits under the lock and forwards
 * only the models whose bit groups are set, so a value set before a pass reaches cardLayout in
 * that pass and not earlier.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.selsanex.database.entities.LibraryCard;

import bitmap.BitmapProvider;
import androidx.databinding.DataBindingComponent;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;

/**
 * Outer binding that forwards its variables to the included card layout binding, kept in
 * cardLayout.
 */
public final class LibraryCardBinding extends NestedScrollBinding {
    /**
     * Declares that the view at index 1 includes the content_library_card layout, whose binding
     * goes into index 2 of the three mapped slots.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    /**
     * Bits: 0x1 included binding changed, 0x2 card, 0x4 account, 0x8 location, 0x10 summary, 0x20
     * full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, new String[]{"content_library_card" }, new int[]{2 }, new int[]{2131558438 });
    }

    public LibraryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull LibraryCardBinding2 contentBinding, @NonNull NestedScrollView nestedScrollView) {
        super(bindingComponent, view, contentBinding, nestedScrollView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContainer((LibraryCardBinding2) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeContainer(LibraryCardBinding2 contentBinding, int fieldId) {
        // Only field id 0 from the included binding counts as a change and sets bit 0x1; any other
        // id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLocation(@Nullable BitmapProvider newValue) {
        bitmapProvider = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        notifyChange();
    }

    @Override
    public final void setCard(@Nullable LibraryCard newValue) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        notifyChange();
    }

    @Override
    public final void setSummary(@Nullable LibraryCardViewModel2 newValue) {
        libraryInfo = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        notifyChange();
    }

    @Override
    public final void setAccount(@Nullable LibraryCardViewModel newValue) {
        this.mAccount = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        notifyChange();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LibraryCardViewModel libraryCardViewModel = mAccount;
        BitmapProvider cardViewModel = bitmapProvider;
        LibraryCardViewModel2 libraryCardViewModel2 = libraryInfo;

        // Each model is forwarded when its own bit or the full-invalidation bit 0x20 is set. For
        // example, setSummary alone (0x10) forwards only the holds model, and setAccount alone
        // (0x4) only the account model.
        long accountFlags = 0x24L & dirtyFlags;
        long summaryFlags = dirtyFlags & 0x30L;

        if ((0x28L & dirtyFlags) != 0L) {
            this.cardLayout.setCardModel(cardViewModel);
        }
        if (summaryFlags != 0L) {
            this.cardLayout.setHoldsModel(libraryCardViewModel2);
        }
        if (accountFlags != 0L) {
            this.cardLayout.setAccountModel(libraryCardViewModel);
        }

        // Runs on every pass so the included binding applies what was just forwarded, plus
        // anything it already had pending.
        this.cardLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always flushes
        // it.
        if (cardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 matches all three forwarding masks, so every model is sent again. The included
            // binding is invalidated too so that its own views refresh in the flush.
            mDirtyFlags = 0x20L;
        }
        this.cardLayout.invalidateAll();
        requestRebind();
    }
}
