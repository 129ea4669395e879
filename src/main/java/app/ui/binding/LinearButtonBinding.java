/*
 * Concrete CircleImageBinding for an avatar button row, built directly from an inflated root view.
 * The public constructor collects six views from the root with mapBindings, and the private one
 * casts them by index, clears their tags and requests the first rebind. mDirtyFlags starts at -1
 * with every bit set, so that first pass binds whatever mItem holds. setItem later sets 0x1, and
 * executeBindings shows the avatar only for a non-blank URL, puts the name's initials on a tinted
 * detailView and sets the button's content description.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.library.support.ViewUtils;
import app.settings.items.AvatarModel;
import app.util.StringUtils;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LinearButtonBinding extends CircleImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the view with this id at index 5, the slot the private constructor reads as a
        // LinearLayout.
        sViewsWithIds.put(2131362841, 5);
    }
    /**
     * -1 sets all 64 bits, so hasPendingBindings is true right after construction and the first
     * pass clears the 0x3 mask.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutButton button;

    public LinearButtonBinding(View root) {
        // Asks mapBindings for six slots, indices 0 to 5, with no binding component and no
        // included layouts.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private LinearButtonBinding(View root, Object[] bindings) {
        // Slots are fixed by index: 2 is the avatar, 1 the detail text, 4 the name view, 3 the
        // subtitle view and 0 the button.
        super(null, root, (CircleImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        final LinearLayout container = (LinearLayout) bindings[5];
        // Clearing the tags drops the layout tags that mapBindings used to locate these views.
        this.avatarView.setTag(null);
        this.detailView.setTag(null);
        this.nameView.setTag(null);
        this.button = (LinearLayoutButton) bindings[0];
        this.button.setTag(null);
        this.subtitleView.setTag(null);
        // Ties the root view to this binding before the first rebind is requested.
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(AvatarModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any bits still pending, including the initial -1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatarUrl = null;
        java.lang.String stringUtilsNormalizeItemName = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTintColor = null;

        java.lang.String itemName = null;
        java.lang.String itemContentDescription = null;
        boolean stringUtilsIsPresentItemAvatarUrl = false;
        AvatarModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTintColor = item.tintColor;
                itemContentDescription = item.contentDescription;
                itemSubtitle = item.subtitle;
                itemAvatarUrl = item.avatarUrl;
                itemName = item.name;
            }

            stringUtilsIsPresentItemAvatarUrl = StringUtils.isNotBlank(itemAvatarUrl);
            // Initials are computed only for a non-null name; a null name leaves detailView's text
            // null.
            stringUtilsNormalizeItemName = itemName == null ? null : StringUtils.initialsOf(itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the avatar image is hidden for a blank URL; detailView stays visible, so a
            // model with an empty avatarUrl still shows the tinted initials.
            ViewUtils.setVisibleOrGone(this.avatarView, stringUtilsIsPresentItemAvatarUrl);
            TextViewBindingAdapter.setText(this.detailView, stringUtilsNormalizeItemName);
            ViewUtils.setBackgroundTint(this.detailView, itemTintColor);
            TextViewBindingAdapter.setText(this.nameView, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemName);

            if (ViewDataBinding.SDK_INT >= 4) {
                // The button's content description is set only on API level 4 or later.
                this.button.setContentDescription(itemContentDescription);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the invalidation bit, which alone passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
