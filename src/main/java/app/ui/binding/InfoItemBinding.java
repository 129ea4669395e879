/*
 * Shows the view model's versionLabel value as the content description of a text view and an image
 * view. invalidateAll marks the binding dirty and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then writes both descriptions. The label is read with getValue
 * and no field is observed, so a later change to it reaches the views only after another
 * invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.presentation.OnboardingViewModel;

/**
 * Data binding that puts the same content description on a label and an icon.
 */
public final class InfoItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Read when the pass runs. When it is null, both content descriptions are cleared to null.
     */
    public OnboardingViewModel viewModel;
    public final TextView titleView;
    public final ImageView iconView;
    public long mDirtyFlags;

    static {
        DEFAULT_ID = 0;
    }

    public InfoItemBinding(View root) {
        // Three slots: the root layout at 0, the title at 1 and the icon at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private InfoItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        titleView = (TextView) bindings[1];
        iconView = (ImageView) bindings[2];
        // All bits start set. invalidateAll below narrows the flags to 2 and requests the first
        // bind.
        mDirtyFlags = -1L;

        titleView.setTag(null);
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewModel viewModel = this.viewModel;
        // invalidateAll's value 2 falls inside this mask, so every invalidation rewrites both
        // descriptions.
        long changed = dirtyFlags & 3L;
        String versionText = null;

        if (changed != 0 && viewModel != null) {
            versionText = (String) viewModel.versionLabel.getValue();
        }
        if (changed != 0 && ViewDataBinding.SDK_INT >= 4) {
            titleView.setContentDescription(versionText);
            iconView.setContentDescription(versionText);
        }
    }
}
