/*
 * Binds an item action sheet: it maps fifteen views, feeds shelf state, format, availability and
 * bib data into buttons, icons, labels and an included search header, and turns five button clicks
 * into shelf toggles, format selection, download tracking, analytics and dismissal. A single long
 * dirtyFlags, guarded by synchronized(this), records what changed. onFieldChange sets low bits
 * when an observed LiveData fires, and invalidateAll sets 0x1000. executeBindings takes and clears
 * the flags, then updates only the views whose masks match. The constructor calls invalidateAll
 * last, so the first pass binds every view and attaches the click listeners.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsanex.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.AnalyticsViewModel;
import app.checkout.FeatureGate;
import app.credentials.SharedPreferenceStorage;
import app.itemaction.ItemActionSheet;
import app.itemaction.ShelfViewModel;
import app.library.ObjectHolder;
import androidx.appcompat.content.res.AppCompatResources;
import app.library.support.ViewUtils;
import app.search.AnalyticsLogger;
import R2.AnalyticsMapper;
import app.strings2.BibStringKey;
import app.base.BaseFragment;
import androidx.databinding.ViewDataBinding;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import kotlin.jvm.internal.Intrinsics;
import com.selsanex.core.datamodels.AnalyticsActionEventOn;
import com.selsanex.core.datamodels.AnalyticsBibInfo;
import com.selsanex.core.datamodels.AnalyticsOrganization;
import com.selsanex.core.datamodels.AnalyticsProduct;
import com.selsanex.core.datamodels.AnalyticsScreenName;
import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.ShelfType;
import com.google.android.material.button.MaterialButton;

public final class BibActionsBinding2 extends BibActionsBinding implements ItemClickHandler
{
    /**
     * Tells mapBindings which slot holds the included search header layout; it is filled in the
     * static block.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that carry no binding expressions to their slots (10 to 14) in the
     * mapped array.
     */
    public static final SparseIntArray viewIdsToIndex;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1000 before
     * any bind.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener carries the id that onClick switches on (4, 5, 1, 2 and 3 in declaration
     * order). executeBindings attaches them to shareButton, downloadButton, reserveButton,
     * checkoutButton and placeHoldButton respectively.
     */
    public final ClickListener forLaterListener;
    public final ClickListener completedListener;
    public final ClickListener closeListener;
    public final ClickListener downloadListener;
    public final ClickListener formatListener;
    
    public BibActionsBinding2(final View view) {
        // mapBindings walks the inflated tree and fills a 15-slot array; no DataBindingComponent
        // is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 15, BibActionsBinding2.includedLayouts, BibActionsBinding2.viewIdsToIndex));
    }
    
    private BibActionsBinding2(final View view, final Object[] array) {
        // Slot indices come from the layout's binding tags and viewIdsToIndex; slot 9 holds the
        // included search header binding.
        super(null, view, (MaterialButton) array[5], (TextView) array[13], (LinearLayout) array[12], (MaterialButton) array[4], (MaterialButton) array[2], (SearchResultItemBinding) array[9], (MaterialButton) array[8], (MaterialButton) array[6], (View) array[3], (View) array[7]);
        final LinearLayout linearLayout = (LinearLayout) array[11];
        final View mboundView8 = (View) array[14];
        final View mboundView9 = (View) array[10];
        final MaterialButton placeHoldButton = super.placeHoldButton;
        // Clearing the tag removes the marker the layout used to find this view during mapping.
        placeHoldButton.setTag((Object)null);
        final MaterialButton checkoutButton = super.checkoutButton;
        checkoutButton.setTag((Object)null);
        final MaterialButton reserveButton = super.reserveButton;
        reserveButton.setTag((Object)null);
        final SearchResultItemBinding includedBinding = super.includedBinding;
        if (includedBinding != null) {
            // Marks this binding as the container of the header binding.
            this.setContainedBinding(includedBinding);
        }
        ((CoordinatorLayout) array[0]).setTag((Object)null);
        ((ConstraintLayout) array[1]).setTag((Object)null);
        final MaterialButton downloadButton = super.downloadButton;
        downloadButton.setTag((Object)null);
        final MaterialButton shareButton = super.shareButton;
        shareButton.setTag((Object)null);
        final View divider = super.divider;
        divider.setTag((Object)null);
        final View spacer = super.spacer;
        spacer.setTag((Object)null);
        // Tags the root view with this binding so the binding can be found from the view.
        this.setRootTag(view);
        this.forLaterListener = new ClickListener((ItemClickHandler)this, 4);
        this.completedListener = new ClickListener((ItemClickHandler)this, 5);
        this.closeListener = new ClickListener((ItemClickHandler)this, 1);
        this.downloadListener = new ClickListener((ItemClickHandler)this, 2);
        this.formatListener = new ClickListener((ItemClickHandler)this, 3);
        // Sets the full-rebind bit 0x1000 and invalidates the header, so the first executeBindings
        // updates every view. It runs after the listeners are created because that first pass
        // attaches them.
        this.invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        long dirtyFlags = 0L;
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = (dirtyFlags | 0x10L);
                    return true;
                }
            }
            case 3: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = (dirtyFlags | 0x8L);
                    return true;
                }
            }
            case 2: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = (dirtyFlags | 0x4L);
                    return true;
                }
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = (dirtyFlags | 0x2L);
                    return true;
                }
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = (dirtyFlags | 0x1L);
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the header's LiveData is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((SearchResultItemBinding)super.includedBinding).setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void onClick(final int n) {
        // Receives the id of the ClickListener that fired, and each branch does nothing when
        // actionSheet is null. Id 1 dismisses the sheet, 2 selects a format, 3 tracks a download,
        // and 4 and 5 toggle shelves.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            final ItemActionSheet actionSheet = super.actionSheet;
                            if (actionSheet != null) {
                                // Disables the sheet's actions, then toggles the COMPLETED shelf;
                                // no analytics are logged for this shelf.
                                actionSheet.setActionsEnabled(false);
                                actionSheet.getViewModel().toggleShelf(ShelfType.COMPLETED);
                                return;
                            }
                        }
                    }
                    else {
                        final ItemActionSheet actionSheet = super.actionSheet;
                        if (actionSheet != null) {
                            // Disables the sheet's actions before toggling FOR_LATER, just as the
                            // completed branch does.
                            actionSheet.setActionsEnabled(false);
                            final ShelfViewModel shelfViewModel = actionSheet.getViewModel();
                            final ShelfType type = ShelfType.FOR_LATER;
                            shelfViewModel.toggleShelf(type);
                            // Log the save only when the item was added to the shelf
                            if (!actionSheet.getViewModel().isOnShelf(type)) {
                                // Analytics run only when downloadTracker and bibData are both
                                // set; otherwise the click ends after the toggle.
                                final AnalyticsViewModel downloadTracker = actionSheet.downloadTracker;
                                if (downloadTracker != null) {
                                    final SearchBibData bibData = actionSheet.bibData;
                                    if (bibData != null) {
                                        final AnalyticsScreenName search = AnalyticsScreenName.SEARCH;
                                        final SharedPreferenceStorage sharedPreferenceStorage = actionSheet.sharedPreferenceStorage;
                                        // sharedPreferenceStorage is only checked here. If it was
                                        // never set, a Kotlin UninitializedPropertyAccessException
                                        // is thrown and no event is logged.
                                        if (sharedPreferenceStorage == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceStorage");
                                            throw null;
                                        }
                                        // Kotlin non-null check on the destination screen, which
                                        // is the constant SEARCH.
                                        Intrinsics.checkNotNullParameter(search, "to");
                                        final AnalyticsBibInfo analyticsBibInfo = AnalyticsMapper.bibInfo(bibData);
                                        final ObjectHolder pageLoadTimeHolder = downloadTracker.timerService;
                                        final Long value = pageLoadTimeHolder.elapsedMillis;
                                        Long value2;
                                        String pageLoadTime;
                                        // The page load time comes from the tracker's timer. A
                                        // non-zero value is sent as its decimal string, so 250
                                        // becomes "250", while 0 or null is sent as "1".
                                        if ((value == null || value.longValue() != 0L) && (value2 = pageLoadTimeHolder.elapsedMillis) != null) {
                                            pageLoadTime = String.valueOf(value2);
                                        }
                                        else {
                                            pageLoadTime = "1";
                                        }
                                        final AnalyticsActionEventOn eventOn = AnalyticsActionEventOn.FOR_LATER_SAVE;
                                        final AnalyticsProduct product = downloadTracker.analyticsProduct();
                                        final AnalyticsOrganization organization = downloadTracker.getOrganization();
                                        final String pageName = downloadTracker.getCurrentPagePath();
                                        // Builds a FOR_LATER_SAVE action event from the bib info,
                                        // product, organization, previous and destination screens,
                                        // page path, search id and load time; the arguments passed
                                        // as null stay empty.
                                        downloadTracker.logEvent(AnalyticsMapper.actionEvent(eventOn, product, organization, null, analyticsBibInfo, null, null, null, null, null, null, downloadTracker.getPreviousScreen(), search, pageName, downloadTracker.getSearchId(), pageLoadTime));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    final ItemActionSheet actionSheet = super.actionSheet;
                    if (actionSheet != null) {
                        // Id 3 sends the format's metadata id to the analytics logger. It does
                        // nothing when the format, its metadata id or the logger is missing, and
                        // the sheet stays open.
                        final BibAvailabilityFormat productFormats = actionSheet.availabilityFormat;
                        if (productFormats != null) {
                            final String metadataId = productFormats.getMetadataId();
                            if (metadataId != null) {
                                final AnalyticsLogger analyticsLogger = actionSheet.analyticsLogger;
                                if (analyticsLogger != null) {
                                    analyticsLogger.trackDownload(metadataId);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            else {
                final ItemActionSheet actionSheet = super.actionSheet;
                if (actionSheet != null) {
                    // Id 2 sets dismissResult first and reports the format to featureFlags when
                    // both exist. It dismisses the sheet whether or not they exist.
                    actionSheet.dismissResult = true;
                    final BibAvailabilityFormat productFormats2 = actionSheet.availabilityFormat;
                    if (productFormats2 != null) {
                        final FeatureGate featureFlags = actionSheet.featureFlags;
                        if (featureFlags != null) {
                            featureFlags.onFormatSelected(productFormats2);
                        }
                    }
                    actionSheet.dismiss();
                    return;
                }
            }
        }
        else {
            // Id 1 only dismisses the sheet.
            final BaseFragment fragment = super.actionSheet;
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checkoutEnabled = super.checkoutEnabled;
        final BibAvailabilityFormat availabilityFormat = super.availabilityFormat;
        final Boolean placeHoldEnabled = super.placeHoldEnabled;
        final Boolean available = super.available;
        final ShelfViewModel shelfInfo = super.holdInfo;
        final SearchBibData bibData = super.bibData;
        boolean showCallNumber = false;
        // checkoutEnabled is unboxed only when its mask matches; a null value unboxes to false and
        // hides placeHoldButton.
        boolean b = (dirtyFlags & 0x1020L) != 0x0L ? ViewDataBinding.safeUnbox(checkoutEnabled) : false;
        long placeHoldDirty = dirtyFlags & 0x1080L;
        boolean b2;
        boolean b3;
        int id;
        // Example: placeHoldEnabled true gives b2 true and b3 false, so checkoutButton shows,
        // downloadButton and spacer are gone, and reserveButton is traversed after
        // place_hold_button. With false, the visibility is reversed and traversal follows
        // format_info.
        if (placeHoldDirty != 0L) {
            b2 = ViewDataBinding.safeUnbox(placeHoldEnabled);
            if (placeHoldDirty != 0L) {
                dirtyFlags |= (b2 ? 65536L : 32768L);
            }
            b3 = !b2;
            id = (b2 ? R.id.place_hold_button : R.id.format_info);
        }
        else {
            id = 0;
            b2 = false;
            b3 = false;
        }
        Drawable forLaterIcon = null;
        String key;
        String key2;
        // These string keys are fetched only on bit 0x200 or a full rebind; shelfInfo turns them
        // into labels below.
        if ((dirtyFlags & 0x1200L) != 0x0L) {
            key = BibStringKey.SAVE_FOR_LATER.getKey();
            key2 = BibStringKey.SAVE_TO_COMPLETED.getKey();
        }
        else {
            key = null;
            key2 = null;
        }
        String shelfTitle;
        String shelfAction;
        String forLaterLabel;
        Drawable completedIcon;
        String shelfTitleDigital;
        String shelfMessage;
        String shelfCallNumber;
        String completedLabel;
        String forLaterDescription;
        String completedDescription;
        // 0x121D covers the full-rebind bit, bit 0x200 and the four LiveData bits 0x1, 0x4, 0x8
        // and 0x10. If none is set, every shelf-derived value stays null.
        if ((dirtyFlags & 0x121DL) != 0x0L) {
            long completedDirty = dirtyFlags & 0x1201L;
            if (completedDirty != 0L) {
                LiveData<?> data;
                if (shelfInfo != null) {
                    data = shelfInfo.isCompleted();
                }
                else {
                    data = null;
                }
                // Re-registering on every pass moves the slot 0 observer to the current
                // shelfInfo's LiveData, or drops it when shelfInfo is null.
                this.updateLiveDataRegistration(0, data);
                // A null LiveData or a null value counts as not completed.
                boolean completed = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (completedDirty != 0L) {
                    dirtyFlags |= (completed ? 16384L : 8192L);
                }
                // The completed icon is one of two drawables picked by this state and loaded with
                // the download button's context.
                completedIcon = AppCompatResources.getDrawable(super.downloadButton.getContext(), completed ? 2131230913 : 2131230914);
            }
            else {
                completedIcon = null;
            }
            // These texts come straight from shelfInfo getters rather than LiveData, so they
            // refresh only on bit 0x200 or a full rebind. A null shelfInfo leaves them all null
            // and the divider hidden.
            if ((dirtyFlags & 0x1200L) != 0x0L && shelfInfo != null) {
                showCallNumber = shelfInfo.shouldShowCallNumber();
                shelfTitle = (String) shelfInfo.getShelfTitle();
                forLaterLabel = shelfInfo.getStringForKey(key);
                shelfTitleDigital = (String) shelfInfo.getShelfTitleDigital();
                completedLabel = shelfInfo.getStringForKey(key2);
                shelfAction = (String) shelfInfo.getShelfAction();
                shelfMessage = (String) shelfInfo.getShelfMessage();
                shelfCallNumber = (String) shelfInfo.getShelfCallNumber();
            }
            else {
                shelfCallNumber = null;
                completedLabel = null;
                forLaterLabel = null;
                shelfAction = null;
                shelfTitle = null;
                shelfTitleDigital = null;
                shelfMessage = null;
            }
            if ((dirtyFlags & 0x1204L) != 0x0L) {
                LiveData<?> data;
                if (shelfInfo != null) {
                    data = shelfInfo.getForLaterVisible();
                }
                else {
                    data = null;
                }
                // Slot 2 observes the for-later description, which becomes shareButton's content
                // description.
                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    forLaterDescription = (String) data.getValue();
                }
                else {
                    forLaterDescription = null;
                }
            }
            else {
                forLaterDescription = null;
            }
            if ((dirtyFlags & 0x1208L) != 0x0L) {
                LiveData<?> data;
                if (shelfInfo != null) {
                    data = shelfInfo.getCompletedVisible();
                }
                else {
                    data = null;
                }
                // Slot 3 observes the completed description, which becomes downloadButton's
                // content description.
                this.updateLiveDataRegistration(3, data);
                if (data != null) {
                    completedDescription = (String) data.getValue();
                }
                else {
                    completedDescription = null;
                }
            }
            else {
                completedDescription = null;
            }
            long forLaterDirty = dirtyFlags & 0x1210L;
            if (forLaterDirty != 0L) {
                LiveData<?> data;
                if (shelfInfo != null) {
                    data = shelfInfo.isForLater();
                }
                else {
                    data = null;
                }
                // Slot 4 observes the for-later state; a false or null value picks the second
                // icon.
                this.updateLiveDataRegistration(4, data);
                boolean forLater = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (forLaterDirty != 0L) {
                    dirtyFlags |= (forLater ? 262144L : 131072L);
                }
                Context context;
                int drawableId;
                if (forLater) {
                    context = super.shareButton.getContext();
                    drawableId = 2131231005;
                }
                else {
                    context = super.shareButton.getContext();
                    drawableId = 2131231006;
                }
                forLaterIcon = AppCompatResources.getDrawable(context, drawableId);
            }
        }
        else {
            completedLabel = null;
            shelfMessage = null;
            shelfCallNumber = null;
            forLaterLabel = null;
            shelfAction = null;
            shelfTitleDigital = null;
            shelfTitle = null;
            completedDescription = null;
            completedIcon = null;
            forLaterDescription = null;
            forLaterIcon = null;
        }
        long bibDataDirty = dirtyFlags & 0x1400L;
        if ((dirtyFlags & 0x1200L) != 0x0L) {
            // placeHoldButton gets shelfAction as description and shelfMessage as text.
            // checkoutButton gets shelfTitle and shelfTitleDigital, and reserveButton gets
            // shelfCallNumber as its description.
            if (ViewDataBinding.SDK_INT >= 4) {
                super.placeHoldButton.setContentDescription((CharSequence)shelfAction);
                super.checkoutButton.setContentDescription((CharSequence)shelfTitle);
                super.reserveButton.setContentDescription((CharSequence)shelfCallNumber);
            }
            TextViewBindingAdapter.setText(super.placeHoldButton, shelfMessage);
            TextViewBindingAdapter.setText(super.checkoutButton, shelfTitleDigital);
            TextViewBindingAdapter.setText(super.downloadButton, completedLabel);
            TextViewBindingAdapter.setText(super.shareButton, forLaterLabel);
            ViewUtils.setVisibleOrGone(super.divider, showCallNumber);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            super.placeHoldButton.setOnClickListener(this.formatListener);
            super.checkoutButton.setOnClickListener(this.downloadListener);
            super.reserveButton.setOnClickListener(this.closeListener);
            super.downloadButton.setOnClickListener(this.completedListener);
            super.shareButton.setOnClickListener(this.forLaterListener);
        }
        if ((dirtyFlags & 0x1020L) != 0x0L) {
            ViewUtils.setVisibleOrGone(super.placeHoldButton, b);
        }
        if ((dirtyFlags & 0x1080L) != 0x0L) {
            ViewUtils.setVisibleOrGone(super.checkoutButton, b2);
            ViewUtils.setVisibleOrGone(super.downloadButton, b3);
            ViewUtils.setVisibleOrGone(super.spacer, b3);
            if (ViewDataBinding.SDK_INT >= 22) {
                // Points reserveButton's accessibility traversal at the id chosen from
                // placeHoldEnabled; this call needs API level 22.
                super.reserveButton.setAccessibilityTraversalAfter(id);
            }
        }
        // Writes the format straight into the header's field, sets its dirty bit 2, and announces
        // property 6 and a general change.
        if ((dirtyFlags & 0x1040L) != 0x0L) {
            final SearchResultItemBinding includedBinding = super.includedBinding;
            includedBinding.format = availabilityFormat;
            synchronized (includedBinding) {
                includedBinding.dirtyFlags |= 2L;
            }
            includedBinding.notifyPropertyChanged(6);
            includedBinding.notifyChange();
        }
        if (bibDataDirty != 0L) {
            super.includedBinding.setBibData(bibData);
        }
        if ((dirtyFlags & 0x1100L) != 0x0L) {
            super.includedBinding.setAvailable(available);
        }
        if ((dirtyFlags & 0x1208L) != 0x0L && ViewDataBinding.SDK_INT >= 4) {
            super.downloadButton.setContentDescription((CharSequence)completedDescription);
        }
        if ((dirtyFlags & 0x1201L) != 0x0L) {
            super.downloadButton.setIcon(completedIcon);
        }
        if ((dirtyFlags & 0x1204L) != 0x0L && ViewDataBinding.SDK_INT >= 4) {
            super.shareButton.setContentDescription((CharSequence)forLaterDescription);
        }
        if ((dirtyFlags & 0x1210L) != 0x0L) {
            super.shareButton.setIcon(forLaterIcon);
        }
        // Runs the header's pending bindings in this same pass.
        super.includedBinding.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Pending means this binding has any dirty bit or the header still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (((SearchResultItemBinding)super.includedBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1000 is the bit every block in executeBindings also tests, so the next pass
            // rebinds all views.
            this.dirtyFlags = 4096L;
        }
        ((SearchResultItemBinding)super.includedBinding).invalidateAll();
        this.notifyChange();
    }
    
    static {
        // The layout has 15 binding slots.
        includedLayouts = new IncludedLayouts(15);
        // The search header layout is included at index 9 inside the view at index 1
        includedLayouts.setIncludes(1, new String[]{"item_search_header"}, new int[]{9}, new int[]{2131558573});
        (viewIdsToIndex = new SparseIntArray()).put(R.id.topbar, 10);
        BibActionsBinding2.viewIdsToIndex.put(R.id.action_download, 11);
        BibActionsBinding2.viewIdsToIndex.put(R.id.action_checkout, 12);
        BibActionsBinding2.viewIdsToIndex.put(R.id.action_place_hold, 13);
        BibActionsBinding2.viewIdsToIndex.put(R.id.appbar_layout, 14);
    }
}
