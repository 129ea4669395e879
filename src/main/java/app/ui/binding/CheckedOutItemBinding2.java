/*
 * Binds a CheckoutViewModel to the checkout screen and drives an included checked-out item
 * binding. There are eight observed sources: seven LiveData fields of the view model plus the
 * included binding, each owning one dirty bit from 0x1 to 0x80. Bit 0x100 covers the view model
 * and 0x200 a full invalidation. onFieldChange only sets bits. executeBindings later swaps the
 * flags out under the lock, recomputes only the values whose own bit or 0x300 is set, and writes
 * only the views guarded by the same masks. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.selsanex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.CheckedOutDisplayItem;
import com.google.android.material.button.MaterialButton;

import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import app.checkout2.CancelCheckoutEvent;
import app.checkout2.CheckoutEvent;
import app.checkout2.CheckoutViewModel;
import app.checkout2.ClearScanEvent;
import app.checkout2.HideContainerEvent;
import app.checkout2.ReadModeEvent;
import app.checkout2.ResetCheckoutEvent;
import app.checkout2.RetryCheckoutEvent;
import app.checkout2.ShowHelpEvent;
import app.images.ImageBindingAdapters;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ToolbarBindingAdapters;
import app.ui.webview.ViewUtilsKt;

/**
 * Binding for the checkout screen, which includes an item_checked_out layout.
 */
public final class CheckedOutItemBinding2 extends AbstractAccountDetailsBinding {
    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(31);
        // View index 18 hosts an include of the item_checked_out layout, and that include's
        // binding is placed at index 29 of the mapped array.
        sIncludes.setIncludes(18, new String[]{"item_checked_out"}, new int[]{29}, new int[]{2131558537});
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The onlineUrl view is found by its id and mapped to index 30, the last of the 31 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.onlineUrl, 30);
    }

    public final TextView subtitleView;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;

    public CheckedOutItemBinding2(View root) {
        // mapBindings walks the root's view tree and returns the views by index. Which index feeds
        // which field is fixed by the casts in the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 31, sIncludes, sViewsWithIds));
    }

    private CheckedOutItemBinding2(View root, Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[26],
                (ImageView) bindings[5],
                (LinearLayout) bindings[18],
                (MaterialButton) bindings[27],
                (MaterialButton) bindings[28],
                (MaterialButton) bindings[22],
                (CheckedOutItemBinding) bindings[29],
                (ProgressBar) bindings[14],
                (View) bindings[4],
                (TextView) bindings[13],
                (LinearLayout) bindings[24],
                (MaterialButton) bindings[25],
                (TextView) bindings[17],
                (MaterialButton) bindings[23],
                (ImageView) bindings[3],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[12],
                (ImageView) bindings[11],
                (View) bindings[10],
                (ImageView) bindings[9],
                (ConstraintLayout) bindings[8],
                (ImageView) bindings[16],
                (ImageView) bindings[7],
                (View) bindings[6],
                (ConstraintLayout) bindings[2],
                (Toolbar) bindings[1],
                (MaterialButton) bindings[20]);

        // Clearing these tags after mapBindings removes the markers it used to locate each view.
        itemContainer.setTag(null);
        helpContainer.setTag(null);
        statusIcon.setTag(null);
        actionContainer.setTag(null);
        primaryButton.setTag(null);
        supportLabel.setTag(null);
        descriptionLabel.setTag(null);
        // Links the included binding back to this one through its parentBinding field.
        if (checkedOutItemBinding != null)
            checkedOutItemBinding.parentBinding = this;
        progressIndicator.setTag(null);
        stateIcon.setTag(null);
        authorLabel.setTag(null);
        footerContainer.setTag(null);
        metadataLabel.setTag(null);
        languageLabel.setTag(null);
        formatView.setTag(null);
        coverImage.setTag(null);
        coverContainer.setTag(null);
        dismissContainer.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Unlike the other views, the subtitle view is held by this subclass. It is written only
        // when bit 0x2 or 0x300 is set.
        subtitleView = (TextView) bindings[19];
        subtitleView.setTag(null);
        bookmarkIcon.setTag(null);
        bookmarkLabel.setTag(null);
        ratingIcon.setTag(null);
        dueDateBadge.setTag(null);
        badgeView.setTag(null);
        checkIcon.setTag(null);
        checkDivider.setTag(null);
        holdBadge.setTag(null);
        toolbar.setTag(null);
        statusContainer.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x200 and requests the first bind, so the first
        // pass writes every view guarded by 0x200 or 0x300.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 on its own marks a full rebind. It lies inside every mask in executeBindings
            // and is the only bit that applies the toolbar style.
            mDirtyFlags = 512;
        }
        // The included binding is invalidated together with this one, so its own views are
        // rewritten in the same pass that sets its item.
        checkedOutItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding also counts, because executeBindings always
        // finishes by executing it.
        if (checkedOutItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit. Ids 0, 1, 3, 4, 5, 6 and 7 are view model
        // LiveData, and id 2 is the included binding. Any other id returns false.
        switch (localFieldId) {
            case 0: return onChangeViewModelCheckedOutItemLiveData((LiveData) object, fieldId);
            case 1: return onChangeViewModelSubtitleLiveData((LiveData) object, fieldId);
            case 2: return onChangeCheckedOutItem((CheckedOutItemBinding) object, fieldId);
            case 3: return onChangeViewModelFormatLabelLiveData((LiveData) object, fieldId);
            case 4: return onChangeViewModelAuthorLiveData((LiveData) object, fieldId);
            case 5: return onChangeViewModelActionLiveData((LiveData) object, fieldId);
            case 6: return onChangeViewModelStatusLiveData((LiveData) object, fieldId);
            case 7: return onChangeViewModelDismissActionLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observed value, sets bit 0x1 and reports a change; any
     * other field id is ignored. Each handler below follows the same rule with its own bit.
     */
    private boolean onChangeViewModelCheckedOutItemLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 2L; }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedOutItem(CheckedOutItemBinding data, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x4 appears in none of the masks in executeBindings. Changes inside the included
            // binding are applied by its own executePendingBindings at the end of that method.
            synchronized (this) { mDirtyFlags |= 4L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormatLabelLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 8L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthorLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x10L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x40L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDismissActionLiveData(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x80L; }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData be observed under the same
        // lifecycle as this one.
        checkedOutItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel viewModel = this.viewModel;
        boolean dueDateVisible;
        Object actionValue;
        DismissAction dismissAction;
        String title;
        String supportText;
        CheckedOutDisplayItem checkedOutItem;
        String descriptionText;
        String primaryButtonText;
        String languageText;
        String brandColor;
        String metadataText;
        boolean holdBadgeVisible;
        String formatText;
        String badgeDescription;
        String subtitle;
        String author;
        String formatLabel;
        String status;
        // 0x3fb covers every bit except 0x4. When only the included binding changed, all locals
        // stay null and none of the view writes below run; only the included binding's own pass
        // does work.
        if ((dirtyFlags & 0x3fbL) != 0) {
            // Bit 0x100 marks the view model itself as changed
            if ((dirtyFlags & 0x300L) != 0) {
                Branding branding;
                // These view model values are read with getValue but never registered for
                // observation. They are refreshed only when 0x100 or 0x200 is set, so a change to
                // one of them alone sets no bit here.
                if (viewModel != null) {
                    branding = (Branding) viewModel.branding.getValue();
                    languageText = (String) viewModel.languageText.getValue();
                    supportText = (String) viewModel.supportText.getValue();
                    holdBadgeVisible = (Boolean) viewModel.holdBadgeVisible.getValue();
                    primaryButtonText = (String) viewModel.primaryButtonText.getValue();
                    title = (String) viewModel.title.getValue();
                    metadataText = (String) viewModel.metadataText.getValue();
                    descriptionText = (String) viewModel.descriptionText.getValue();
                    formatText = (String) viewModel.formatText.getValue();
                    badgeDescription = (String) viewModel.badgeDescription.getValue();
                } else {
                    holdBadgeVisible = false;
                    badgeDescription = null;
                    branding = null;
                    formatText = null;
                    languageText = null;
                    supportText = null;
                    primaryButtonText = null;
                    title = null;
                    metadataText = null;
                    descriptionText = null;
                }
                brandColor = branding != null ? branding.getPrimaryBrandColor() : null;
                // The due date badge is shown exactly when the hold badge is hidden. With no view
                // model, holdBadgeVisible is false, so the due date badge shows.
                dueDateVisible = !holdBadgeVisible;
            } else {
                holdBadgeVisible = false;
                dueDateVisible = false;
                badgeDescription = null;
                brandColor = null;
                formatText = null;
                languageText = null;
                supportText = null;
                primaryButtonText = null;
                title = null;
                metadataText = null;
                descriptionText = null;
            }
            // Each block re-registers its LiveData under its local field id before reading it, so
            // a swapped view model moves the observer to the new object. A null view model
            // unregisters the field and yields null. Example: a subtitle change sets 0x2, so only
            // the 0x302 block reads. The other locals stay null, but their views are skipped by
            // the matching masks below.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData checkedOutItemData = viewModel != null ? viewModel.checkedOutItemLiveData : null;
                updateLiveDataRegistration(0, checkedOutItemData);
                checkedOutItem = checkedOutItemData != null ? (CheckedOutDisplayItem) checkedOutItemData.getValue() : null;
            } else {
                checkedOutItem = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData subtitleData = viewModel != null ? viewModel.subtitleLiveData : null;
                updateLiveDataRegistration(1, subtitleData);
                subtitle = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData formatLabelData = viewModel != null ? viewModel.formatLabelLiveData : null;
                updateLiveDataRegistration(3, formatLabelData);
                formatLabel = formatLabelData != null ? (String) formatLabelData.getValue() : null;
            } else {
                formatLabel = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData authorData = viewModel != null ? viewModel.authorLiveData : null;
                updateLiveDataRegistration(4, authorData);
                author = authorData != null ? (String) authorData.getValue() : null;
            } else {
                author = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData actionData = viewModel != null ? viewModel.actionLiveData : null;
                updateLiveDataRegistration(5, actionData);
                actionValue = actionData != null ? actionData.getValue() : null;
            } else {
                actionValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData statusData = viewModel != null ? viewModel.statusLiveData : null;
                updateLiveDataRegistration(6, statusData);
                status = statusData != null ? (String) statusData.getValue() : null;
            } else {
                status = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData dismissActionData = viewModel != null ? viewModel.dismissActionLiveData : null;
                updateLiveDataRegistration(7, dismissActionData);
                dismissAction = dismissActionData != null ? (DismissAction) dismissActionData.getValue() : null;
            } else {
                dismissAction = null;
            }
        } else {
            descriptionText = null;
            title = null;
            author = null;
            subtitle = null;
            dueDateVisible = false;
            metadataText = null;
            formatLabel = null;
            badgeDescription = null;
            brandColor = null;
            checkedOutItem = null;
            formatText = null;
            languageText = null;
            supportText = null;
            holdBadgeVisible = false;
            primaryButtonText = null;
            actionValue = null;
            status = null;
            dismissAction = null;
        }

        // Runs when the action changes or on the 0x200/0x100 bits. action is compared with
        // equals on the event instances, so a null action value matches none of them.
        if ((dirtyFlags & 0x320L) != 0) {
            // Each visibility below is a boolean test on the current event, turned into a
            // visibility by visibilityOf. Example: with a null action, every instanceof and equals
            // test fails. Only dismissContainer is shown, because its test is negated.
            CheckoutEvent action = (CheckoutEvent) actionValue;

            View container = itemContainer;
            boolean isClearScan = action instanceof ClearScanEvent;
            // ClearScanEvent is matched by type, while the retry and read-mode cases match only
            // their INSTANCE singletons through equals.
            boolean isVisible = isClearScan ||
                               RetryCheckoutEvent.INSTANCE.equals(action) ||
                               ReadModeEvent.INSTANCE.equals(action);
            container.setVisibility(ViewUtilsKt.visibilityOf(isVisible));

            View help = helpContainer;
            boolean isShowHelp = action instanceof ShowHelpEvent;
            help.setVisibility(ViewUtilsKt.visibilityOf(isShowHelp));

            ImageBindingAdapters.bindIcon(statusIcon, action);

            View actionCont = actionContainer;
            // isCancel is reused for the footer below.
            boolean isCancel = action instanceof CancelCheckoutEvent;
            actionCont.setVisibility(ViewUtilsKt.visibilityOf(
                    isCancel ||
                    ResetCheckoutEvent.INSTANCE.equals(action) ||
                    ShowHelpEvent.INSTANCE.equals(action)));

            View progress = progressIndicator;
            // Unlike the INSTANCE comparison above, the progress indicator matches any
            // RetryCheckoutEvent by type.
            progress.setVisibility(ViewUtilsKt.visibilityOf(action instanceof RetryCheckoutEvent));

            ImageBindingAdapters.bindLabel(stateIcon, action);

            View footer = footerContainer;
            footer.setVisibility(ViewUtilsKt.visibilityOf(
                    isCancel ||
                    action instanceof ResetCheckoutEvent));

            ImageView cover = coverImage;
            if (isClearScan) {
                ImageBindingAdapters.bindTint(cover, 2131099705);
            } else {
                ImageBindingAdapters.bindTint(cover, 2131099705);
            }

            View coverCont = coverContainer;
            coverCont.setVisibility(ViewUtilsKt.visibilityOf(isClearScan));

            View dismiss = dismissContainer;
            // This is the only negated test. The dismiss container stays visible for every action,
            // null included, except a HideContainerEvent.
            dismiss.setVisibility(ViewUtilsKt.visibilityOf(!(action instanceof HideContainerEvent)));

            ImageBindingAdapters.bindIcon(bookmarkIcon, action);
            ImageBindingAdapters.bindLabel(bookmarkLabel, action);

            ImageView rating = ratingIcon;
            if (isClearScan) {
                ImageBindingAdapters.bindTint(rating, 2131099705);
            } else {
                ImageBindingAdapters.bindTint(rating, 2131099705);
            }

            ImageView check = checkIcon;
            // ShowHelpEvent switches several things together: the check icon's image and tint, the
            // divider's stroke, and the status container's visibility.
            if (isShowHelp) {
                check.setImageResource(2131230913);
                ImageBindingAdapters.bindTint(check, 2131099705);
            } else {
                check.setImageResource(2131230914);
                ImageBindingAdapters.bindTint(check, 2131099702);
            }

            View divider = checkDivider;
            if (isShowHelp) {
                ImageBindingAdapters.bindStroke(divider, 2131165319, 2131099705);
            } else {
                ImageBindingAdapters.bindStroke(divider, 2131165390, 2131099711);
            }

            View statusCont = statusContainer;
            statusCont.setVisibility(ViewUtilsKt.visibilityOf(isShowHelp));
        }

        // Values computed in the 0x300 block are written here under the same mask, so a narrower
        // change never overwrites them with null defaults.
        if ((dirtyFlags & 0x300L) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                // Each label's content description mirrors its text.
                primaryButton.setContentDescription(primaryButtonText);
                supportLabel.setContentDescription(supportText);
                descriptionLabel.setContentDescription(descriptionText);
                metadataLabel.setContentDescription(metadataText);
                formatView.setContentDescription(formatText);
                badgeView.setContentDescription(badgeDescription);
            }
            TextViewBindingAdapter.setText(primaryButton, primaryButtonText);
            // The primary brand color goes to the button and to the description and metadata
            // labels. It is null when either branding or the view model is missing.
            ButtonBindingAdapters.bindBrandColor(primaryButton, brandColor);
            TextViewBindingAdapter.setText(supportLabel, supportText);
            TextViewBindingAdapter.setText(descriptionLabel, descriptionText);
            ButtonBindingAdapters.bindBrandColor(descriptionLabel, brandColor);
            TextViewBindingAdapter.setText(metadataLabel, metadataText);
            ButtonBindingAdapters.bindBrandColor(metadataLabel, brandColor);
            TextViewBindingAdapter.setText(languageLabel, languageText);
            TextViewBindingAdapter.setText(formatView, formatText);
            ButtonBindingAdapters.bindVisible(dueDateBadge, dueDateVisible);
            ButtonBindingAdapters.bindVisible(holdBadge, holdBadgeVisible);
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // This only sets the item on the included binding. Its views are written by
            // executePendingBindings at the end of this method.
            checkedOutItemBinding.setItem(checkedOutItem);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(authorLabel, author);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // The format label becomes the content description of both badges, whatever their
        // visibility.
        if ((dirtyFlags & 0x308L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            dueDateBadge.setContentDescription(formatLabel);
            holdBadge.setContentDescription(formatLabel);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full invalidation, not when just the view model changes, because
            // 0x100 is outside this mask.
            ButtonBindingAdapters.bindToolbarStyle(toolbar);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The view model is passed along with the dismiss action. The last two arguments are
            // null here.
            ButtonBindingAdapters.bindDismissAction(toolbar, dismissAction, viewModel, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.statusContainer.setContentDescription(status);
            }
            // The status string serves as both the text and the content description of the status
            // container.
            TextViewBindingAdapter.setText(this.statusContainer, status);
        }
        // Runs on every pass, even when no bit of this binding was set.
        checkedOutItemBinding.executePendingBindings();
    }
}
