/*
 * Binds a toolbar screen whose container holds an included loading overlay and whose root holds an
 * included confirm-button container. The constructor maps eight views and included bindings by
 * slot index, adopts both included bindings and builds three click listeners. onFieldChange turns
 * observed field changes into dirty bits. executeBindings turns those bits into updates of the
 * toolbar, title, overlay and confirm button. invalidateAll forces a full pass that also resets
 * both children, and since bit 0x100 is in every mask that pass touches every view.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.library.support.ToolbarBindingAdapters;
import app.ui.callback.ItemClickHandler;
import app.ui.callback.ClickListener;
import app.ui.navigation.DismissAction;

public final class ScreenWithOverlayBinding extends BaseToolbarBinding implements ItemClickHandler {

    public final ClickListener primaryClickListener;
    public final ClickListener cancelClickListener;
    public final ClickListener closeClickListener;

    /**
     * Tells mapBindings which layouts are included under which parent so it can create their
     * bindings; sized for eight slots.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Slot 0, the root, includes the confirm-button container bound into slot 5; slot 3, the
        // FrameLayout, includes the loading overlay bound into slot 4.
        includedLayouts.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{5}, new int[]{2131558459});
        includedLayouts.setIncludes(3, new String[]{"loading_progress_overlay"}, new int[]{4}, new int[]{2131558604});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by id: the app bar goes to slot 6 and the list to
        // slot 7.
        sViewsWithIds.put(2131361901, 6);
        sViewsWithIds.put(2131362555, 7);
    }

    public ScreenWithOverlayBinding(View rootView) {
        // mapBindings walks the view tree once and returns the eight slot entries that the private
        // constructor casts.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, includedLayouts, sViewsWithIds));
    }

    private ScreenWithOverlayBinding(View rootView, Object[] raw) {
        // Slot order fixed by mapBindings: 1 toolbar, 2 title, 3 container, 4 overlay binding, 5
        // confirm-button binding.
        super(null, rootView, (ButtonBinding) raw[5], (FrameLayout) raw[3], (LoadingStateBinding2) raw[4], (Toolbar) raw[1], (TextView) raw[2]);

        AppBarLayout appBarLayout = (AppBarLayout) raw[6];
        ButtonBinding contentBinding = (ButtonBinding) raw[5];
        FrameLayout containerLayout = (FrameLayout) raw[3];
        LoadingStateBinding2 statusBinding = (LoadingStateBinding2) raw[4];
        RecyclerView list = (RecyclerView) raw[7];

        // All bits set; invalidateAll at the end replaces this with 0x100.
        this.dirtyFlags = -1L;

        ViewDataBinding contentWrapper = this.contentBinding;
        if (contentWrapper != null) {
            // Makes this binding the container of the included one, so the child's rebind requests
            // are routed through this binding.
            setContainedBinding(contentWrapper);
        }

        // Binding tags have served their purpose once mapBindings has captured the views, so they
        // are cleared.
        this.containerLayout.setTag(null);

        ViewDataBinding statusWrapper = this.statusBinding;
        if (statusWrapper != null) {
            setContainedBinding(statusWrapper);
        }

        ((RelativeLayout) raw[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(rootView);

        // Each listener gets this binding as its handler plus its own id: 3, 1 or 2.
        this.primaryClickListener = new ClickListener(this, 3);
        this.cancelClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 2);
        // Sets 0x100 and invalidates both included bindings, so the first executeBindings runs
        // every block.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldValue) {
        // Local field id n maps to bit 1 << n for ids 0 to 6, so id 3 sets 8 and id 5 sets 0x20. A
        // change is recorded only when localFieldValue is 0; any other value, or an id above 6,
        // returns false with no bit set.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            if (localFieldId == 2) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            if (localFieldId == 3) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            if (localFieldId == 4) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            if (localFieldId == 5) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            if (localFieldId == 6) {
                if (localFieldValue != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            return false;
        }

        if (localFieldValue != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {}

    @Override
    public final void executeBindings() {
        final long rawFlags;
        synchronized (this) {
            rawFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each mask pairs one field's bit with 0x80 and 0x100; for example, 0x188 fires on a
        // change to field 3 or on a full invalidate. largeFlags is the union of the five
        // registration masks.
        final long largeFlags = rawFlags & 0x1beL;
        final long isLoadingFlags = rawFlags & 0x184L;
        final long buttonBarFlags = rawFlags & 0x180L;
        final long screenCompFlags = rawFlags & 0x188L;
        final long contentCompFlags = rawFlags & 0x100L;
        final long loadingCompFlags = rawFlags & 0x190L;
        final long buttonFlags = rawFlags & 0x1a0L;
        final long errorTextFlags = rawFlags & 0x182L;

        if (largeFlags != 0L) {
            if (isLoadingFlags != 0L) {
                // Registering null in a LiveData slot drops whatever observer that slot held;
                // slots 1 to 5 are cleared this way whenever their bits are set.
                updateLiveDataRegistration(2, null);
            }
            if (errorTextFlags != 0L) {
                updateLiveDataRegistration(1, null);
            }
            if (screenCompFlags != 0L) {
                updateLiveDataRegistration(3, null);
            }
            if (loadingCompFlags != 0L) {
                updateLiveDataRegistration(4, null);
            }
            if (buttonFlags != 0L) {
                updateLiveDataRegistration(5, null);
            }
        }

        if (screenCompFlags != 0L) {
            this.contentBinding.setText(null);
        }

        // Runs only on a full invalidate: sets the confirm button's icon colour and click listener
        // and the toolbar's navigation and close handlers.
        if (contentCompFlags != 0L) {
            this.contentBinding.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), 2131099711));
            this.contentBinding.setBrand(this.primaryClickListener);
            Toolbar toolbar = this.toolbar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.cancelClickListener, "onCancelClickListener");
            toolbar.setNavigationOnClickListener(this.cancelClickListener);
            ToolbarBindingAdapters.setOnCloseClickListener(this.toolbar, this.closeClickListener);
        }

        if (buttonBarFlags != 0L) {
            this.contentBinding.setColorRes(null);
            // The toolbar's dismiss action is bound as DismissAction.CLOSE with every other
            // argument null.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, null, null, null);
        }

        if (buttonFlags != 0L) {
            this.contentBinding.setEnabledState(null);
        }

        if (loadingCompFlags != 0L) {
            ViewUtils.setVisibleOrGone(this.statusBinding.getRoot(), false);
        }

        if (isLoadingFlags != 0L) {
            ToolbarBindingAdapters.bindMenuItem(this.toolbar, null, null, false);
        }

        if (errorTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }

        // Included bindings are flushed in the same pass, so the overlay and confirm button never
        // lag behind this binding's own views.
        this.statusBinding.executePendingBindings();
        this.contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if either included binding still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.statusBinding.hasPendingBindings()) return true;
        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops bits set by field changes, since 0x100 alone already
            // selects every block.
            this.dirtyFlags = 256L;
        }
        this.statusBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        requestRebind();
    }
}
