/*
 * Binds one CheckedOutDisplayItem to a row of text views, a cover image and a container. setItem
 * stores the item, sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and, when either bit is set,
 * reads every field of the item at once. It then pushes text, content descriptions, visibility and
 * the cover URL onto the views. onFieldChange always returns false, so changes inside the item
 * reach the views only through another setItem or invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.library.support.ComponentBinder;
import app.library.support.ViewUtils;
import app.util.StringUtils;

import com.selsanex.core.datamodels.CheckedOutDisplayItem;

public final class CheckedOutItemBinding extends ViewDataBinding {
    /**
     * Fixed to 0 in the static block below.
     */
    public static final int NO_ID;
    /**
     * The item last passed to setItem; when it is null every string bound below stays null.
     */
    public CheckedOutDisplayItem mItem;
    /**
     * Bit 0x1 means a new item and 0x2 a full invalidation; each read and write in this class
     * happens inside synchronized(this). It starts at 0, so nothing binds until setItem or
     * invalidateAll runs.
     */
    public long mDirtyFlags;
    public final TextView authorView;
    public final ImageView coverView;
    public final TextView dueDateView;
    public final TextView multiScriptView;
    public final LinearLayout container;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView formatView;
    public final TextView imageDescriptionView;

    static {
        NO_ID = 0;
    }

    public CheckedOutItemBinding(DataBindingComponent bindingComponent, View root, TextView authorView, ImageView coverView, TextView dueDateView, TextView multiScriptView, LinearLayout container, TextView subtitleView, TextView titleView, TextView formatView, TextView imageDescriptionView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, which matches
        // onFieldChange never handling one.
        super(bindingComponent, root, 0);
        this.authorView = authorView;
        this.coverView = coverView;
        this.dueDateView = dueDateView;
        this.multiScriptView = multiScriptView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.formatView = formatView;
        this.imageDescriptionView = imageDescriptionView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is assigned outside the lock, and only the flag update is synchronized.
     */
    public final void setItem(CheckedOutDisplayItem item) {
        this.mItem = item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags in one locked step means a setItem that arrives during
        // this pass sets a fresh bit and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;

        java.lang.String itemDueDate = null;
        java.lang.String itemContentDescription = null;
        java.lang.String itemVolume = null;
        boolean stringUtilsIsPresentItemVolume = false;
        java.lang.String itemFormat = null;
        java.lang.String itemMultiScriptTitle = null;
        CheckedOutDisplayItem item = mItem;
        boolean stringUtilsIsPresentItemSubtitle = false;
        boolean stringUtilsIsPresentItemTitle = false;
        boolean stringUtilsIsPresentItemDueDate = false;
        boolean stringUtilsIsPresentItemMultiScriptTitle = false;
        boolean stringUtilsIsPresentItemAuthor = false;

        // Mask 0x3 accepts both the new-item bit and the invalidation bit, so either path
        // refreshes every view from the same snapshot of mItem.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemImageUrl = item.getImageUrl();
                itemContentDescription = item.getContentDescription();
                itemVolume = item.getVolume();
                itemTitle = item.getTitle();
                itemAuthor = item.getAuthor();
                itemSubtitle = item.getSubtitle();
                itemDueDate = item.getDueDate();
                itemFormat = item.getFormat();
                itemMultiScriptTitle = item.getMultiScriptTitle();
            }

            // The presence flags are computed even when item is null, from the null strings.
            stringUtilsIsPresentItemVolume = StringUtils.isNotBlank(itemVolume);
            stringUtilsIsPresentItemTitle = StringUtils.isNotBlank(itemTitle);
            stringUtilsIsPresentItemAuthor = StringUtils.isNotBlank(itemAuthor);
            stringUtilsIsPresentItemSubtitle = StringUtils.isNotBlank(itemSubtitle);
            stringUtilsIsPresentItemDueDate = StringUtils.isNotBlank(itemDueDate);
            stringUtilsIsPresentItemMultiScriptTitle = StringUtils.isNotBlank(itemMultiScriptTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions are set only on API level 4 or later; the text and visibility
            // below are set on every level.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.authorView.setContentDescription(itemAuthor);
                this.dueDateView.setContentDescription(itemDueDate);
                this.multiScriptView.setContentDescription(itemMultiScriptTitle);
                // The container takes the item's own content description rather than the text of
                // any one field.
                this.container.setContentDescription(itemContentDescription);
                this.subtitleView.setContentDescription(itemSubtitle);
                this.titleView.setContentDescription(itemTitle);
                this.formatView.setContentDescription(itemFormat);
            }
            // Each text view first gets its text and is then shown or gone depending on whether
            // that text is not blank; for example, an item with a blank subtitle leaves
            // subtitleView gone.
            TextViewBindingAdapter.setText(this.authorView, itemAuthor);
            ViewUtils.setVisibleOrGone(this.authorView, stringUtilsIsPresentItemAuthor);
            ComponentBinder.loadImage(this.coverView, itemImageUrl);
            TextViewBindingAdapter.setText(this.dueDateView, itemDueDate);
            ViewUtils.setVisibleOrGone(this.dueDateView, stringUtilsIsPresentItemDueDate);
            TextViewBindingAdapter.setText(this.multiScriptView, itemMultiScriptTitle);
            ViewUtils.setVisibleOrGone(this.multiScriptView, stringUtilsIsPresentItemMultiScriptTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            ViewUtils.setVisibleOrGone(this.subtitleView, stringUtilsIsPresentItemSubtitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            ViewUtils.setVisibleOrGone(this.titleView, stringUtilsIsPresentItemTitle);
            // formatView gets text and a content description but no visibility call, so it keeps
            // whatever visibility it already had.
            TextViewBindingAdapter.setText(this.formatView, itemFormat);
            // This view shows the item's volume and is gone when the volume is blank.
            TextViewBindingAdapter.setText(this.imageDescriptionView, itemVolume);
            ViewUtils.setVisibleOrGone(this.imageDescriptionView, stringUtilsIsPresentItemVolume);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from a setItem or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1. Nothing is lost, because 0x2 alone passes the 0x3
            // mask and executeBindings reads mItem regardless.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
