/*
 * Binds a section row made of a root LinearLayout, a MaterialButton and an included divider
 * binding. Each setter stores its value, sets one dirty bit under the object's lock, notifies its
 * property id and schedules a rebind. executeBindings then takes and clears the bits and applies
 * only the changed button properties before flushing the divider.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import app.ui.callback.ClickListener;
import app.library.support.ViewUtils;

public final class ItemSectionBinding extends ButtonBinding {

    public static final IncludedLayouts INCLUDES;
    public final JacketImageBinding includedDivider;
    public long dirtyFlags;

    static {
        IncludedLayouts p = new IncludedLayouts(3);
        INCLUDES = p;
        // Registers the divider layout so that mapBindings puts its binding at slot 2, under the
        // view at slot 0.
        p.setIncludes(0, new String[]{"item_section_divider"}, new int[]{2}, new int[]{2131558574});
    }

    public ItemSectionBinding(View root) {
        // mapBindings returns three slots: the LinearLayout at 0, the button at 1 and the divider
        // binding at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, INCLUDES, null));
    }

    private ItemSectionBinding(View root, Object[] objs) {
        super(null, root, (MaterialButton) objs[1]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.includedDivider = (JacketImageBinding) objs[2];
        if (this.includedDivider != null) {
            setContainedBinding(this.includedDivider);
        }
        ((LinearLayout) objs[0]).setTag(null);
        this.setRootTag(root);
        // Replaces the flags with 0x20, a bit that every mask in executeBindings includes, so the
        // first pass applies every property.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setText(String t) {
        this.text = t;
        // The lock pairs with executeBindings, which reads and clears the flags under the same
        // monitor, so a bit set concurrently is not lost.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setIconRes(Integer i) {
        this.colorRes = i;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setColorRes(Integer i) {
        this.iconRes = i;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setEnabledState(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setBrand(ClickListener brand) {
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        ClickListener clickListener;
        Boolean enabled;
        Integer colorRes;
        String text;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        text = this.text;
        colorRes = this.colorRes;
        enabled = this.enabled;
        Integer iconRes = this.iconRes;
        clickListener = this.brand;

        // Each mask joins a property's own bit with 0x20; after only setText, dirty is 0x1, so
        // dirtyText is true and the other three are false.
        boolean dirtyText = (dirty & 0x21L) != 0L;
        // Tint uses both resource fields, bits 0x2 and 0x8, so a change to either one reapplies
        // it.
        boolean dirtyTint = (dirty & 0x2aL) != 0L;
        boolean dirtyEnabled = (dirty & 0x24L) != 0L;
        boolean enabledVal = false;
        if (dirtyEnabled) {
            // safeUnbox turns a null Boolean into false, so a null state disables the button.
            enabledVal = ViewDataBinding.safeUnbox(enabled);
        }
        boolean dirtyClick = (dirty & 0x30L) != 0L;

        if (dirtyEnabled) {
            this.button.setEnabled(enabledVal);
        }
        if (dirtyClick) {
            this.button.setOnClickListener(clickListener);
        }
        if (dirtyText) {
            TextViewBindingAdapter.setText(this.button, text);
        }
        if (dirtyTint) {
            ViewUtils.applyButtonTint(this.button, iconRes, colorRes);
        }
        // The divider is flushed on every pass, whatever the flags, so its own pending changes
        // land with this row.
        this.includedDivider.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedDivider.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.includedDivider.invalidateAll();
        super.requestRebind();
    }
}
