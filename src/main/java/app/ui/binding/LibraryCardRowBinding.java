/*
 * Binds a library card entity and a localized-strings view model onto a card row. executeBindings
 * takes and clears the dirty flags under the lock. It reads the card fields under mask 0x5 and the
 * cards-title LiveData value under mask 0x6, then pushes them to the views. Bit 4 is the
 * invalidate-all flag and is shared by both masks. The constructor maps eight view slots through
 * the id table and requests a first bind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import app.cards2.LocalizedStringsViewModel;
import androidx.databinding.ViewDataBinding;
import app.util.StringUtils;
import app.library.support.ViewUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryCardRowBinding extends LibraryCardItemBinding {
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set, so the first executeBindings runs both blocks.
     */
    public long dirtyFlags = -1L;
    public final TextView numberView2;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isDefault = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LibraryCard libraryCard = this.libraryCard;
        LocalizedStringsViewModel viewModel = this.viewModel;
        String color = null;
        String fullName = null;
        String name = null;
        String number = null;
        // With a null card every value stays null and the default marker stays false, so the views
        // are cleared and the marker is hidden.
        if ((dirtyFlags & 0x5L) != 0L && libraryCard != null) {
            color = libraryCard.assignedColor;
            name = libraryCard.fullName;
            isDefault = libraryCard.isDefault;
            number = libraryCard.barcode;
        }
        if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
            // Reads the LiveData's current value once. Nothing here registers an observer, so a
            // later change needs a flag to be raised again.
            fullName = (String) viewModel.getCardsTitle().getValue();
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // nameView receives the barcode. numberView gets a tint from the card color and the
            // initials of the full name.
            TextViewBindingAdapter.setText(nameView, number);
            ViewUtils.setBackgroundTint(numberView, color);
            TextViewBindingAdapter.setText(numberView, name == null ? null : StringUtils.initialsOf(name));
            // numberView2 is shown only for the default card and hidden otherwise.
            ViewUtils.setVisibleOrGone(numberView2, isDefault);
            TextView summary = summaryView;
            Intrinsics.checkNotNullParameter(summary, "textView");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Capitalizes the first character using the device's default locale, e.g. "ana lee"
            // becomes "Ana lee".
            summary.setText(name == null ? null : StringsKt.capitalize(name, locale));
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(numberView2, fullName);
        }
    }

    public LibraryCardRowBinding(View root) {
        // Eight slots; the id table adds slots 5, 6 and 7 for views found by id rather than by
        // tag.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }

    private LibraryCardRowBinding(View root, Object[] bindings) {
        super(null, root, (CircleImageView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2]);
        RelativeLayout avatarContainer = (RelativeLayout) bindings[5];
        LinearLayout numberContainer = (LinearLayout) bindings[7];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        nameView.setTag(null);
        numberView.setTag(null);
        ((ConstraintLayoutButton) bindings[0]).setTag(null);
        this.numberView2 = (TextView) bindings[3];
        this.numberView2.setTag(null);
        summaryView.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362263, 5);
        viewIdMap.put(2131361918, 6);
        viewIdMap.put(2131362841, 7);
    }
}
