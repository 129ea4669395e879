/*
 * Binds a consortium member's long name into longNameView. Dirty bits gather in mDirtyFlags:
 * invalidateAll sets bit 4 and asks for a rebind. executeBindings then takes and clears the bits
 * under the object lock and writes the text only when bit 1 or bit 4 is set. Nothing is observed,
 * so onFieldChange always declines.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;


public final class ConsortiumMemberRowBinding extends ConsortiumMemberItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362039, 2);
        sparseIntArray.put(2131362173, 3);
        sparseIntArray.put(2131362172, 4);
        sparseIntArray.put(2131362335, 5);
    }

    public ConsortiumMemberRowBinding(DataBindingComponent bindingComponent, View view, LinearLayoutButton linearLayoutButton, TextView textView, LinearLayout linearLayout, ImageView imageView, TextView textView2) {
        super(bindingComponent, view, linearLayoutButton, textView, linearLayout, imageView, textView2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String longName;
        // Taking and clearing the bits under the lock means a change flagged while binding is
        // running starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConsortiumMember consortiumMember = this.member;
        // Mask 5 is bits 1 and 4; with neither set, or with no member, the name stays null.
        if ((dirtyFlags & 5) == 0 || consortiumMember == null) {
            longName = null;
        } else {
            longName = consortiumMember.getLongName();
        }
        // A null member still writes null here, clearing any earlier text; for example, after
        // invalidateAll the flags are 4, 4 & 5 = 4, so setText runs.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.longNameView, longName);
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
            // Bit 4 lies inside mask 5, so a full invalidation always rewrites the long name on
            // the next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
