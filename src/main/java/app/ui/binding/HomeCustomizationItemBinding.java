/*
 * Binds one row of a home-screen customization list: a visibility checkbox, up and down move
 * buttons, and a title whose text the item view model looks up from the customization's header
 * key. executeBindings snapshots and clears the dirty flags under the lock, then uses bit masks to
 * decide which views to refresh. Bit 16 is the invalidate-all flag and appears in every mask.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import app.adapter.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import app.library.support.ViewUtils;
import app.strings2.HomeStringKey;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCustomizationItemBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final CheckBox visibleCheck;
    public final ImageButton downButton;
    public final ImageButton upButton;
    public final TextView titleView;

    public long dirtyFlags;
    public Integer startPosition;
    public Integer endPosition;
    public HomeCustomizationDataModel customization;
    public HomeViewModel itemViewModel;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 overlaps masks 25, 24 and 22, so invalidateAll refreshes the checkbox, the
            // buttons, the tint and the title.
            dirtyFlags = 16L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel itemViewModel = this.itemViewModel;
        Integer endPosition = this.endPosition;
        Integer startPosition = this.startPosition;
        HomeCustomizationDataModel customization = this.customization;
        // 25 is 16 plus 8 plus 1; any of those bits means the title text must be recomputed.
        long headerFlags = 25L & dirtyFlags;
        boolean isVisible = false;
        String header = null;
        boolean enabledDown;
        boolean enabledUp;
        if (headerFlags != 0L) {
            // When only bit 1 is set, the move flags default to false here. The button block below
            // is skipped, though, because it needs bit 8 or 16, so the buttons keep their old
            // state.
            if ((24L & dirtyFlags) != 0L && customization != null) {
                isVisible = customization.isVisible();
                enabledDown = customization.isDownwardMovementEnabled();
                enabledUp = customization.isUpwardMovementEnabled();
            } else {
                enabledDown = false;
                enabledUp = false;
            }

            HomeStringKey homeStringKey = null;
            String key = null;

            // Each link of the header chain may be null. A null key is still passed to the view
            // model, and a null view model leaves the header null, which clears the title.
            if (customization != null) {
                homeStringKey = customization.getHeader();
            }
            if (homeStringKey != null) {
                key = homeStringKey.getKey();
            }

            if (itemViewModel != null) {
                header = itemViewModel.getStringForKey(key);
            }
        } else {
            enabledDown = false;
            enabledUp = false;
        }

        if ((24L & dirtyFlags) != 0) {
            CompoundButton checkButton = visibleCheck;
            // The checkbox is written only when its state differs from the model.
            if (checkButton.isChecked() != isVisible) {
                checkButton.setChecked(isVisible);
            }

            View down = downButton;
            Intrinsics.checkNotNullParameter(down, "imageButton");
            down.setEnabled(enabledDown);
            // Disabled move buttons are drawn at half opacity, enabled ones fully opaque.
            down.setAlpha(enabledDown ? 1.0F : 0.5F);

            View up = upButton;
            Intrinsics.checkNotNullParameter(up, "imageButton");
            up.setEnabled(enabledUp);
            up.setAlpha(enabledUp ? 1.0F : 0.5F);
        }

        // Mask 22 (16, 4 and 2) is independent of the customization bits, so the tint can refresh
        // without touching the title or the buttons.
        if ((22L & dirtyFlags) != 0) {
            ViewUtils.applyCheckableTint(visibleCheck, startPosition, endPosition);
        }

        if (headerFlags != 0) {
            TextViewBindingAdapter.setText(titleView, header);
        }
    }

    public HomeCustomizationItemBinding(View view) {
        // Five slots are located from layout tags alone, with no id table.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private HomeCustomizationItemBinding(View view, Object[] bindings) {
        super(null, view, 0);

        this.visibleCheck = (CheckBox) bindings[4];
        this.downButton = (ImageButton) bindings[2];
        this.upButton = (ImageButton) bindings[1];
        // All bits are set, so the first executeBindings refreshes every view.
        this.dirtyFlags = -1L;
        this.visibleCheck.setTag(null);
        this.downButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.upButton.setTag(null);
        setRootTag(view);
        requestRebind();
    }
}
