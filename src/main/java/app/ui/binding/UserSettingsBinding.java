/*
 * Binds a settings screen: texts from a LibraryCardsViewModel fill a toolbar, text views and
 * buttons, and an AvatarModel from the view model's UI-state LiveData is handed to an included
 * user-card binding. That LiveData is the only observed source. Its changes set bit 1 through
 * onFieldChange, while invalidateAll sets bit 8 for a full pass. executeBindings reads the texts
 * only under mask 0xc, passes the item to the card under mask 0xd, and flushes the card every
 * time.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.settings.items.AvatarModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;
import app.cynelix.LibraryCardsViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

import com.google.android.material.button.MaterialButton;

public final class UserSettingsBinding extends BaseSettingsBinding {
    public static final IncludedLayouts includes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares ten binding slots; inside the view at slot 2, the included
        // item_settings_user_card_layout fills slot 7, and two layout view ids map to slots 8 and
        // 9.
        includes.setIncludes(2, new String[]{"item_settings_user_card_layout"}, new int[]{7}, new int[]{2131558580});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361901, 8);
        sViewsWithIds.put(2131362038, 9);
    }

    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int field, Object object, int fieldId) {
        // Slot 0 is the UI-state LiveData registered in executeBindings; a value change (fieldId
        // 0) is recorded as bit 1.
        if (field == 0) {
            final LiveData localData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included card must share the lifecycle owner for its own LiveData to be observed.
        this.userCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LibraryCardsViewModel viewModel = this.viewModel;
        // Mask 0xd is bit 1, 4 or 8; the texts below need bit 4 or 8.
        long cardDirty = 0xdL & flags;
        boolean showUserCard = false;
        String detailsText;
        String title;
        String numberText;
        String pinText;
        String renewalText;
        AvatarModel itemModel;
        if (cardDirty != 0L) {
            if ((flags & 0xcL) != 0L && viewModel != null) {
                // These values are read without registering an observer, so they refresh only when
                // bit 4 or 8 is set.
                detailsText = (String) viewModel.detailsText.getValue();
                title = (String) viewModel.title.getValue();
                numberText = (String) viewModel.numberText.getValue();
                pinText = (String) viewModel.pinText.getValue();
                renewalText = (String) viewModel.renewalText.getValue();
                showUserCard = (Boolean) viewModel.showUserCard.getValue();
            } else {
                showUserCard = false;
                detailsText = null;
                title = null;
                numberText = null;
                pinText = null;
                renewalText = null;
            }
            LiveData c2;
            if (viewModel != null) {
                c2 = viewModel.getUiStateLive();
            } else {
                c2 = null;
            }
            // Registering slot 0 is what makes UI-state changes reach onFieldChange; with no view
            // model, null removes that observer.
            updateLiveDataRegistration(0, c2);

            if (c2 != null) {
                itemModel = (AvatarModel) c2.getValue();
            } else {
                itemModel = null;
            }
        } else {
            itemModel = null;
            detailsText = null;
            title = null;
            numberText = null;
            pinText = null;
            renewalText = null;
        }

        // Example: a UI-state change alone gives flags 0x1, so this block is skipped and only
        // setItem below runs.
        if ((0xcL & flags) != 0L) {
            TextViewBindingAdapter.setText(this.renewalView, renewalText);
            TextViewBindingAdapter.setText(this.detailsView, detailsText);
            this.toolbar.setTitle(title);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
            TextViewBindingAdapter.setText(this.numberView, numberText);
            TextViewBindingAdapter.setText(this.pinView, pinText);
            // The visibility applies to the button inside the included card.
            ViewUtils.setVisibleOrGone(this.userCard.button, showUserCard);

            if (ViewDataBinding.SDK_INT >= 4) {
                this.detailsView.setContentDescription(detailsText);
                this.numberView.setContentDescription(numberText);
            }
        }

        if ((flags & 8L) != 0L) {
            // The toolbar title is marked as a heading only on a full invalidation.
            ViewUtils.markTitleAsHeading(this.toolbar);
        }

        if (cardDirty != 0L) {
            this.userCard.setItem(itemModel);
        }
        // The card is flushed on every pass, so an item set just above is applied in this same
        // pass.
        this.userCard.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here too.
        if (this.userCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 8L;
        }
        // The card is invalidated along with this binding, so both rebind fully.
        this.userCard.invalidateAll();
        requestRebind();
    }

    /** Inflates the unregister-account screen (layout user_settings). */
    public static UserSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.user_settings, root, attachToRoot);
    }

    public UserSettingsBinding(DataBindingComponent bindingComponent, View view, TextView renewalView,
                               MaterialButton detailsView, Toolbar toolbar, MaterialButton numberView, TextView pinView,
                               LinearButtonBinding userCard) {
        super(bindingComponent, view, renewalView, detailsView, toolbar, numberView, pinView, userCard);
    }
}
