/*
 * Binds a collapsing toolbar that shows filter text in a title view and holds an included filter
 * layout (FlexButtonBinding) whose visibility and content description it drives. Setters store a
 * value, set a dirty bit and request a rebind; executeBindings applies only the flagged values,
 * then runs the included binding's pending work in the same pass. invalidateAll and
 * setLifecycleOwner are passed on to the included binding, and hasPendingBindings counts its
 * pending work too.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class FilterToolbarBinding extends ToolbarFilterBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    /**
     * Bit 1 means the included binding changed, 2 filterText, 4 filterTitle, 8 visible, and 16 a
     * full invalidate.
     */
    public long dirtyFlags;

    static {
        // The linear layout in slot 1 includes result_filter_layout, whose binding goes into slot
        // 4; mapBindings uses this table to create that nested binding.
        FilterToolbarBinding.sIncludes.setIncludes(1, new String[]{"result_filter_layout"}, new int[]{4}, new int[]{2131558689});
    }

    public FilterToolbarBinding(View view0) {
        this(view0, ViewDataBinding.mapBindings(null, view0, 5, FilterToolbarBinding.sIncludes, null));
    }

    private FilterToolbarBinding(View view0, Object[] bindings) {
        super(null, view0, ((Toolbar) bindings[2]), ((FlexButtonBinding) bindings[4]), ((TextView) bindings[3]));
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        ((CollapsingToolbarLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        FlexButtonBinding includeBinding = this.filterInclude;
        if(includeBinding != null) {
            // setContainedBinding ties the included binding to this one; the call is skipped when
            // slot 4 held nothing.
            setContainedBinding(includeBinding);
        }
        this.titleView.setTag(null);
        this.setRootTag(view0);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.filterInclude.hasPendingBindings() ? true : false;
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        switch(id) {
            case 0: {
                return this.onChangeFilterInclude(((FlexButtonBinding)observable), var);
            }
        }
        return false;
    }

    private boolean onChangeFilterInclude(FlexButtonBinding flexButtonBinding, int var) {
        switch(var) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner0) {
        super.setLifecycleOwner(lifecycleOwner0);
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        this.filterInclude.setLifecycleOwner(lifecycleOwner0);
    }

    @Override
    public final void setVisible(Boolean visible0) {
        this.visible = visible0;
        synchronized(this) {
            // Bit 8 drives only the visibility branch: 8 & 24 ≠ 0, while 8 & 16, 8 & 20 and 8 & 18
            // are all 0.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void setFilterText(String s) {
        this.filterText = s;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(94);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String s1 = this.filterText;
        String s2 = this.filterTitle;
        Boolean visible0 = this.visible;
        // A null visible unboxes to false, so the included layout is gone until visible is set to
        // true.
        boolean z = (dirtyFlags & 0x18L) != 0L ? ViewDataBinding.safeUnbox(visible0) : false;
        if((dirtyFlags & 16L) != 0x0L) {
            Toolbar toolbar0 = this.toolbar;
            Boolean boolean0 = Boolean.TRUE;
            ViewUtils.markTitleAsHeading(toolbar0);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, null, null, boolean0, null);
        }
        if((dirtyFlags & 24L) != 0L) {
            ViewUtils.setVisibleOrGone(this.filterInclude.getRoot(), z);
        }
        // Runs for bit 4 or 16; the cast below needs the included binding to be a
        // FlexButtonBindingImpl, and its contentDescription field is written directly, with its
        // bit 1 set under its own lock.
        if((dirtyFlags & 20L) != 0L) {
            // Hand the title to the included filter layout and mark it dirty.
            FlexButtonBindingImpl filterBinding = (FlexButtonBindingImpl) this.filterInclude;
            filterBinding.contentDescription = s2;
            synchronized(filterBinding) {
                filterBinding.dirtyFlags |= 1L;
            }
            filterBinding.notifyPropertyChanged(67);
            filterBinding.requestRebind();
        }
        if((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, s1);
        }
        // Runs the included binding now, in the same pass, so the title written above shows
        // without waiting for that binding's own scheduled rebind.
        this.filterInclude.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }
        // The included binding is invalidated first, so a full rebind here fully rebinds it as
        // well.
        this.filterInclude.invalidateAll();
        this.requestRebind();
    }
}
