/*
 * Binds the home-screen customization layout, a toolbar, a list and an included confirm-button
 * layout, to HomeViewModel. dirtyFlags tracks pending work: bit 1 marks a change in the included
 * binding, and bit 2 is read together with bit 4, which only invalidateAll sets. executeBindings
 * pushes text, colour and title into the button and toolbar, then flushes the included binding. A
 * tap on the button goes through clickHandler to _internalCallbackOnClick, which saves the chosen
 * sections and posts a dismiss event.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.adapter.HomeViewModel;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import app.credentials.SharedPreferenceStorage;
import app.library.LiveEventWrapper;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.navigation.DismissAction;

public final class ConfirmButtonBinding extends ListToolbarBinding2 implements ItemClickHandler {
    /**
     * Declares one included layout, custom_screen_confirm_button_container, placed under slot 0
     * and stored at slot 2. The 5 is the size of the bindings array.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final ClickListener clickHandler;

    static {
        sIncludes.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{2}, new int[]{2131558459});
        // Maps two view ids to slots 3 and 4, which the constructor casts to the app bar and the
        // list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361901, 3);
        sViewsWithIds.put(2131362555, 4);
    }

    public ConfirmButtonBinding(View view) {
        // mapBindings walks the view tree once and fills a 5-slot array using the tags and the id
        // map above.
        this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, sViewsWithIds));
    }

    // The views are looked up once and then handed to the base constructor.
    private ConfirmButtonBinding(View view, Object[] bindings) {
        super(null, view, (ButtonBinding) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        // The included binding comes from slot 2 through the base constructor. setContainedBinding
        // links it, so its changes reach this binding's onFieldChange as field 0.
        ViewDataBinding buttonBinding = this.includedBinding;
        if (buttonBinding != null) {
            setContainedBinding(buttonBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // The 1 is the source id the listener hands back on click; _internalCallbackOnClick does
        // not look at it.
        this.clickHandler = new ClickListener(this, 1);
        // Sets dirtyFlags to 4, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ButtonBinding buttonBinding = (ButtonBinding) obj;
            // Only change id 0 of field 0, the included binding, sets bit 1. Any other change is
            // reported as not handled.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        HomeViewModel homeViewModel = this.viewModel;
        // Without a view model the tap does nothing. Otherwise the current sections are stored
        // before dismissed receives an event wrapping TRUE.
        if (homeViewModel != null) {
            List selectedItems = homeViewModel.sections;
            SharedPreferenceStorage storage = homeViewModel.preferenceStorage;
            storage.setHomeCustomizationSettings(selectedItems);
            homeViewModel.dismissed.setValue(new LiveEventWrapper(Boolean.TRUE));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        long j2 = j & 6L;
        String str;
        String str2;
        Integer num;
        // buttonText and toolbarTitle are read with getValue() for this pass only; nothing here
        // registers them for observation.
        if (j2 != 0L && homeViewModel != null) {
            str = (String) homeViewModel.buttonText.getValue();
            str2 = (String) homeViewModel.toolbarTitle.getValue();
            num = homeViewModel.getColorRes();
        } else {
            str = null;
            str2 = null;
            num = null;
        }
        if (j2 != 0L) {
            this.includedBinding.setText(str);
            this.includedBinding.setColorRes(num);
            this.toolbar.setTitle(str2);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, homeViewModel, null, null);
        }
        // Bit 4 is set only by invalidateAll, so icon colour, enabled state, click handler and the
        // heading mark are applied once per full rebind. For example, dirtyFlags of 2 skips this
        // block but runs the one above.
        if ((j & 4L) != 0L) {
            this.includedBinding.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), 2131099711));
            this.includedBinding.setEnabledState(Boolean.TRUE);
            this.includedBinding.setBrand(this.clickHandler);
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
        // Always flushes the included binding, so its own pending changes apply even when no bit
        // here was set.
        this.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so both layouts are fully rebound together.
        this.includedBinding.invalidateAll();
        requestRebind();
    }
}
