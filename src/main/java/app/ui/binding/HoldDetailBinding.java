/*
 * Binds a hold-detail screen layout to a HomeViewModel. The constructor pulls the layout's views
 * and four included bindings out of the array mapBindings fills. Each LiveData on the view model
 * is observed under its own local field id, and a change sets the matching bit in dirtyFlags.
 * executeBindings takes and clears those bits, reads only the LiveData whose bits are set, turns
 * texts and booleans into strings, colors and tints, and pushes them to the views and included
 * bindings. Bits 17 and 18 appear in every mask, so invalidateAll, which sets bit 18, makes the
 * next pass rebind everything.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selsanex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.library.support.ComponentBinder;
import app.library.support.FlexBindingAdapters;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.flexbox.FlexboxLayout;
import app.library.DisplayEmpty;
import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.home.HomeViewModel;
import app.strings2.HomeStringKey;
import app.library.support.ViewUtils;
import app.ui.webview.ViewUtilsKt;

public final class HoldDetailBinding extends ListScreenBinding {
    /**
     * Twenty-four slots, one per tagged view or included layout; a slot's number is its index in
     * the array mapBindings returns.
     */
    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(24);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with bit 18 alone;
     * bits 0 to 15 match the local field ids in onFieldChange, bit n being 1 << n.
     */
    public long dirtyFlags = -1L;
    public final ViewStateActionsBinding emptyErrorLayout;
    public final TextView readyLabel;
    public final TextView feeOwedLabel;
    public final View accentView;
    public final View separatorView;
    public final TextView overdueLabel;
    public final TextView dueSoonLabel;
    /*
     * The layout's views under the names the bindings below use; set once the base constructor
     * has stored them. The tiles are, in order: overdue, due soon, ready, fees owed.
     */
    private final View holdStatusLabel = tertiaryButton;
    private final View pickupLabel = primaryButton;
    private final View shelfLabel = quaternaryButton;
    private final View feeContainer = secondaryButton;
    private final TextView pickupDateLabel = tertiaryLabel;
    private final TextView estimatedLabel = primaryLabel;
    private final TextView readyDateLabel = quaternaryLabel;
    private final TextView holdLabel = secondaryLabel;
    private final View dueContainer = tagsLayout;
    private final View contentContainer = container;
    private final View componentView = scrollView;
    private final ShimmerCardBinding shimmerBinding = shimmerCard;
    private final SectionHeaderBinding sectionHeaderBinding = contentLoader;

    static {
        // Slot 0 is the root layout and slot 2 the inner LinearLayout; the included layouts'
        // bindings land in slots 21 and 22 of the root and 19 and 20 of the inner layout, which
        // the constructor casts to their binding types.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"loading_home_layout", "shared_empty_error_layout"}, new int[]{21, 22}, new int[]{R.layout.loading_home_layout, R.layout.shared_empty_error_layout});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"home_action_bar", "custom_empty_section_layout"}, new int[]{19, 20}, new int[]{R.layout.home_action_bar, R.layout.custom_empty_section_layout});
        VIEW_IDS = new SparseIntArray();
        // The swipe refresh view is found by its id rather than by a binding tag and goes into
        // slot 23.
        VIEW_IDS.put(R.id.swipeRefreshLayout, 23);
    }

    public HoldDetailBinding(View view) {
        // mapBindings walks the inflated tree once and fills an array of 24 indexed by the slot
        // numbers above; the private constructor then takes views out by index.
        this(view, ViewDataBinding.mapBindings(null, view, 24, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private HoldDetailBinding(View view, Object[] bindings) {
        // Each slot is handed to the base constructor's parameters in a fixed order, so a slot
        // number here must match the layout's tag for that view; a slot holding another type
        // throws ClassCastException while the binding is built.
        super(
                null, view,
                (ItemSettingsBindingBase) bindings[19],
                (RecyclerView) bindings[18],
                (LinearLayoutButton) bindings[8],
                (TextView) bindings[10],
                (LinearLayoutButton) bindings[14],
                (TextView) bindings[16],
                (FlexboxLayout) bindings[4],
                (LinearLayout) bindings[2],
                (ShimmerCardBinding) bindings[21],
                (LinearLayoutButton) bindings[5],
                (TextView) bindings[7],
                (LinearLayoutButton) bindings[11],
                (TextView) bindings[13],
                (NestedScrollView) bindings[1],
                (SectionHeaderBinding) bindings[20],
                (SwipeRefreshLayout) bindings[23]
                );
        // Included layouts report their changes to this binding.
        if (this.headerBinding != null) {
            this.setContainedBinding(headerBinding);
        }
        // Clearing the tags mapBindings used to find these views leaves them untagged once they
        // are mapped.
        this.recyclerView.setTag(null);
        this.holdStatusLabel.setTag(null);
        this.estimatedLabel.setTag(null);
        this.pickupLabel.setTag(null);
        this.holdLabel.setTag(null);
        this.dueContainer.setTag(null);
        this.contentContainer.setTag(null);
        if (this.shimmerBinding != null) {
            this.setContainedBinding(shimmerBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stored here rather than by the base constructor; setLifecycleOwner, executeBindings,
        // hasPendingBindings and invalidateAll all dereference it without a check, so it must be
        // non-null, and invalidateAll already runs at the end of this constructor.
        this.emptyErrorLayout = (ViewStateActionsBinding) bindings[22];
        if (this.emptyErrorLayout != null) {
            this.setContainedBinding(emptyErrorLayout);
        }
        this.readyLabel = (TextView) bindings[12];
        this.readyLabel.setTag(null);
        this.feeOwedLabel = (TextView) bindings[15];
        this.feeOwedLabel.setTag(null);
        this.accentView = (View) bindings[17];
        this.accentView.setTag(null);
        this.separatorView = (View) bindings[3];
        this.separatorView.setTag(null);
        this.overdueLabel = (TextView) bindings[6];
        this.overdueLabel.setTag(null);
        this.dueSoonLabel = (TextView) bindings[9];
        this.dueSoonLabel.setTag(null);
        feeContainer.setTag(null);
        pickupDateLabel.setTag(null);
        shelfLabel.setTag(null);
        readyDateLabel.setTag(null);
        componentView.setTag(null);
        if (this.sectionHeaderBinding != null) {
            this.setContainedBinding(sectionHeaderBinding);
        }
        // Links the root view to this binding; invalidateAll then marks bit 18 so the first
        // executeBindings fills every view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        case 1 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        case 2 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        case 3 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        case 4 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        case 5 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        case 6 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        // Ids 7, 9 and 10 are binding objects, not LiveData; their bits 128, 512 and 1024 sit in
        // no mask of executeBindings, so on their own they update no view here and only lead to
        // the included bindings' executePendingBindings at the end of the pass.
        case 7 -> {
            ShimmerCardBinding shimmerCardBinding = (ShimmerCardBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        case 8 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        case 9 -> {
            SectionHeaderBinding sectionHeaderBinding = (SectionHeaderBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        case 10 -> {
            ItemSettingsBindingBase actionBarBinding = (ItemSettingsBindingBase) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        case 11 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        case 12 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        case 13 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        case 14 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        case 15 -> {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        default -> {
            return false;
        }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the owner on to the four included bindings so the LiveData they observe follows
        // the same lifecycle; each of them must be non-null here.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.sectionHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works with one view model.
        HomeViewModel viewModel = this.viewModel;
        // Non-zero only when bit 17 or 18 (0x20000, 0x40000) is set; invalidateAll sets bit 18,
        // and only then are the fixed label keys fetched and translated.
        long labelFlags = flags & 0x60000L;
        String feeOwedKey;
        String dueSoonAccessibilityKey;
        String readyKey;
        String feeOwedAccessibilityKey;
        String readyAccessibilityKey;
        String overdueAccessibilityKey;
        String overdueKey;
        String dueSoonKey;
        if (labelFlags != 0L) {
            feeOwedKey = HomeStringKey.FEE_OWED_LABEL.getKey();
            dueSoonAccessibilityKey = HomeStringKey.DUE_SOON_ACCESSIBILITY_LABEL.getKey();
            readyKey = HomeStringKey.READY_LABEL.getKey();
            feeOwedAccessibilityKey = HomeStringKey.FEE_OWED_ACCESSIBILITY_LABEL.getKey();
            readyAccessibilityKey = HomeStringKey.READY_ACCESSIBILITY_LABEL.getKey();
            overdueAccessibilityKey = HomeStringKey.OVERDUE_ACCESSIBILITY_LABEL.getKey();
            overdueKey = HomeStringKey.OVERDUE_LABEL.getKey();
            dueSoonKey = HomeStringKey.DUE_SOON_LABEL.getKey();
        } else {
            overdueKey = null;
            dueSoonKey = null;
            feeOwedKey = null;
            dueSoonAccessibilityKey = null;
            readyKey = null;
            feeOwedAccessibilityKey = null;
            readyAccessibilityKey = null;
            overdueAccessibilityKey = null;
        }
        Object displayState;
        String readyText;
        String feeOwedAccessibilityText;
        int readyLabelColor;
        int readyDateTint;
        int holdLabelColor;
        int readyDateColor;
        int feeOwedLabelColor;
        String shelfDescription;
        int holdLabelTint;
        String dueSoonText;
        String feeOwedText;
        int overdueLabelColor;
        String estimatedText;
        int estimatedColor;
        int pickupDateTint;
        int pickupDateColor;
        String dueSoonAccessibilityText;
        String overdueAccessibilityText;
        String readyAccessibilityText;
        String overdueText;
        String holdStatusDescription;
        String feeDescription;
        String pickupDescription;
        int estimatedTint;
        int dueSoonLabelColor;
        String holdText;
        String pickupDateText;
        String readyDateText;
        // 0x6f97f covers bits 0 to 6, 8, 11 to 15, 17 and 18, which are every LiveData id plus the
        // full-rebind bits; if only bits 7, 9 or 10 are set, every value stays null or 0 and no
        // view block below runs.
        if ((flags & 0x6f97fL) != 0L) {
            // With no view model the keys are still fetched but every translated text stays null,
            // so the four tiles' labels and content descriptions are cleared.
            if (labelFlags != 0L && viewModel != null) {
                feeOwedText = viewModel.translate(feeOwedKey);
                overdueAccessibilityText = viewModel.translate(overdueAccessibilityKey);
                overdueText = viewModel.translate(overdueKey);
                feeOwedAccessibilityText = viewModel.translate(feeOwedAccessibilityKey);
                readyAccessibilityText = viewModel.translate(readyAccessibilityKey);
                dueSoonAccessibilityText = viewModel.translate(dueSoonAccessibilityKey);
                dueSoonText = viewModel.translate(dueSoonKey);
                readyText = viewModel.translate(readyKey);
            } else {
                overdueText = null;
                dueSoonText = null;
                feeOwedText = null;
                overdueAccessibilityText = null;
                dueSoonAccessibilityText = null;
                readyText = null;
                feeOwedAccessibilityText = null;
                readyAccessibilityText = null;
            }
            // Each block tests its own bit together with 0x60000, reads the LiveData only then,
            // and re-registers it under the same id so its next change comes back to
            // onFieldChange; a null view model passes null, which drops any earlier observation
            // for that id.
            if ((flags & 0x60001L) != 0L) {
                LiveData readyDateData = viewModel != null ? viewModel.readyDate : null;
                updateLiveDataRegistration(0, readyDateData);
                readyDateText = readyDateData != null ? (String) readyDateData.getValue() : null;
            } else {
                // A value left null or 0 because its bit is clear is never written to a view,
                // since its apply block below tests the same mask.
                readyDateText = null;
            }
            long overdueFlags = flags & 0x60002L;
            if (overdueFlags != 0L) {
                LiveData overdueData = viewModel != null ? viewModel.overdue : null;
                updateLiveDataRegistration(1, overdueData);
                // safeUnbox turns a null Boolean into false, so an unset overdue value takes the
                // second color of each pair.
                boolean overdue = ViewDataBinding.safeUnbox(overdueData != null ? (Boolean) overdueData.getValue() : null);
                if (overdueFlags != 0L) {
                    flags |= overdue ? 5772436045824L : 2886218022912L;
                }
                // Each view gets one of two color resources picked by overdue and resolved against
                // that view; the same resource is the false-case choice for every view in this
                // method.
                overdueLabelColor = overdue ? ViewDataBinding.getColorFromResource(this.overdueLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.overdueLabel, 2131099702);
                pickupDateColor = overdue ? ViewDataBinding.getColorFromResource(this.pickupDateLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.pickupDateLabel, 2131099702);
                pickupDateTint = overdue ? ViewDataBinding.getColorFromResource(this.pickupDateLabel, 2131099703) : ViewDataBinding.getColorFromResource(this.pickupDateLabel, 2131099702);
            } else {
                pickupDateTint = 0;
                pickupDateColor = 0;
                overdueLabelColor = 0;
            }
            if ((flags & 0x60004L) != 0L) {
                LiveData holdStatusData = viewModel != null ? viewModel.holdStatus : null;
                updateLiveDataRegistration(2, holdStatusData);
                holdStatusDescription = holdStatusData != null ? (String) holdStatusData.getValue() : null;
            } else {
                holdStatusDescription = null;
            }
            if ((flags & 0x60008L) != 0L) {
                LiveData pickupData = viewModel != null ? viewModel.pickup : null;
                updateLiveDataRegistration(3, pickupData);
                pickupDescription = pickupData != null ? (String) pickupData.getValue() : null;
            } else {
                pickupDescription = null;
            }
            if ((flags & 0x60010L) != 0L) {
                LiveData estimatedData = viewModel != null ? viewModel.estimated : null;
                updateLiveDataRegistration(4, estimatedData);
                estimatedText = estimatedData != null ? (String) estimatedData.getValue() : null;
            } else {
                estimatedText = null;
            }
            // ready sets three views: the hold label's text color, the ready-date label's color
            // and drawable tint, and the ready tile's text color.
            long readyFlags = flags & 0x60020L;
            if (readyFlags != 0L) {
                LiveData readyData = viewModel != null ? viewModel.ready : null;
                updateLiveDataRegistration(5, readyData);
                boolean ready = ViewDataBinding.safeUnbox(readyData != null ? (Boolean) readyData.getValue() : null);
                if (readyFlags != 0L) {
                    flags |= ready ? 290455552L : 145227776L;
                }
                holdLabelColor = ready ? ViewDataBinding.getColorFromResource(this.holdLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.holdLabel, 2131099702);
                readyDateColor = ready ? ViewDataBinding.getColorFromResource(this.readyDateLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.readyDateLabel, 2131099702);
                readyDateTint = ready ? ViewDataBinding.getColorFromResource(this.readyDateLabel, 2131099705) : ViewDataBinding.getColorFromResource(this.readyDateLabel, 2131099702);
                readyLabelColor = ready ? ViewDataBinding.getColorFromResource(this.readyLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.readyLabel, 2131099702);
            } else {
                readyLabelColor = 0;
                readyDateTint = 0;
                holdLabelColor = 0;
                readyDateColor = 0;
            }
            if ((flags & 0x60040L) != 0L) {
                LiveData pickupDateData = viewModel != null ? viewModel.pickupDate : null;
                updateLiveDataRegistration(6, pickupDateData);
                pickupDateText = pickupDateData != null ? (String) pickupDateData.getValue() : null;
            } else {
                pickupDateText = null;
            }
            if ((flags & 0x60100L) != 0L) {
                LiveData shelfData = viewModel != null ? viewModel.shelf : null;
                updateLiveDataRegistration(8, shelfData);
                shelfDescription = shelfData != null ? (String) shelfData.getValue() : null;
            } else {
                shelfDescription = null;
            }
            // fee decides the hold label's drawable tint while ready decides its text color, so
            // that label is written by two separate blocks below and each change touches only its
            // own property.
            long feeFlags = flags & 0x60800L;
            if (feeFlags != 0L) {
                LiveData feeData = viewModel != null ? viewModel.fee : null;
                updateLiveDataRegistration(11, feeData);
                boolean fee = ViewDataBinding.safeUnbox(feeData != null ? (Boolean) feeData.getValue() : null);
                if (feeFlags != 0L) {
                    flags |= fee ? 1140850688L : 570425344L;
                }
                holdLabelTint = fee ? ViewDataBinding.getColorFromResource(this.holdLabel, 2131099698) : ViewDataBinding.getColorFromResource(this.holdLabel, 2131099702);
                feeOwedLabelColor = fee ? ViewDataBinding.getColorFromResource(this.feeOwedLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.feeOwedLabel, 2131099702);
            } else {
                feeOwedLabelColor = 0;
                holdLabelTint = 0;
            }
            // Read untyped here and cast to DisplayItem only when applied, so a value of another
            // type throws ClassCastException in the display block below.
            if ((flags & 0x61000L) != 0L) {
                LiveData displayItemData = viewModel != null ? viewModel.displayItem : null;
                updateLiveDataRegistration(12, displayItemData);
                displayState = displayItemData != null ? displayItemData.getValue() : null;
            } else {
                displayState = null;
            }
            if ((flags & 0x62000L) != 0L) {
                LiveData feeDescriptionData = viewModel != null ? viewModel.feeDescription : null;
                updateLiveDataRegistration(13, feeDescriptionData);
                feeDescription = feeDescriptionData != null ? (String) feeDescriptionData.getValue() : null;
            } else {
                feeDescription = null;
            }
            if ((flags & 0x64000L) != 0L) {
                LiveData holdTextData = viewModel != null ? viewModel.holdText : null;
                updateLiveDataRegistration(14, holdTextData);
                holdText = holdTextData != null ? (String) holdTextData.getValue() : null;
            } else {
                holdText = null;
            }
            // dueSoon sets the estimated label's color and drawable tint and the due-soon tile's
            // color; the estimated label's text comes from bit 4, so text and colors change
            // independently.
            long dueSoonFlags = flags & 0x68000L;
            if (dueSoonFlags != 0L) {
                LiveData dueSoonData = viewModel != null ? viewModel.dueSoon : null;
                updateLiveDataRegistration(15, dueSoonData);
                boolean dueSoon = ViewDataBinding.safeUnbox(dueSoonData != null ? (Boolean) dueSoonData.getValue() : null);
                if (dueSoonFlags != 0L) {
                    flags |= dueSoon ? 90194313216L : 45097156608L;
                }
                estimatedColor = dueSoon ? ViewDataBinding.getColorFromResource(this.estimatedLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.estimatedLabel, 2131099702);
                estimatedTint = dueSoon ? ViewDataBinding.getColorFromResource(this.estimatedLabel, 2131099714) : ViewDataBinding.getColorFromResource(this.estimatedLabel, 2131099702);
                dueSoonLabelColor = dueSoon ? ViewDataBinding.getColorFromResource(this.dueSoonLabel, 2131099704) : ViewDataBinding.getColorFromResource(this.dueSoonLabel, 2131099702);
            } else {
                estimatedColor = 0;
                estimatedTint = 0;
                dueSoonLabelColor = 0;
            }
        } else {
            dueSoonAccessibilityText = null;
            readyText = null;
            holdStatusDescription = null;
            estimatedColor = 0;
            estimatedTint = 0;
            dueSoonLabelColor = 0;
            estimatedText = null;
            pickupDescription = null;
            readyAccessibilityText = null;
            overdueAccessibilityText = null;
            feeOwedAccessibilityText = null;
            feeOwedText = null;
            overdueText = null;
            dueSoonText = null;
            shelfDescription = null;
            pickupDateText = null;
            feeDescription = null;
            pickupDateTint = 0;
            pickupDateColor = 0;
            overdueLabelColor = 0;
            holdText = null;
            displayState = null;
            readyDateText = null;
            readyLabelColor = 0;
            readyDateTint = 0;
            holdLabelColor = 0;
            readyDateColor = 0;
            feeOwedLabelColor = 0;
            holdLabelTint = 0;
        }
        // Full rebind only: the view model goes to the header binding and becomes the empty/error
        // layout's listener, and the four tiles get their translated labels and content
        // descriptions.
        if ((flags & 0x60000L) != 0L) {
            // The cast needs the header binding to be an ItemLibraryCardBindingImpl at run time;
            // its view model field is set directly, its 0x20 bit marked, and a rebind requested so
            // its next pass uses the new model.
            ItemLibraryCardBindingImpl actionBarBinding = (ItemLibraryCardBindingImpl) this.headerBinding;
            actionBarBinding.viewModel = viewModel;
            synchronized (actionBarBinding) {
                actionBarBinding.dirtyFlags |= 0x20L;
            }
            actionBarBinding.notifyPropertyChanged(100);
            actionBarBinding.requestRebind();
            this.emptyErrorLayout.setListener(viewModel);
            TextViewBindingAdapter.setText(this.readyLabel, readyText);
            TextViewBindingAdapter.setText(this.feeOwedLabel, feeOwedText);
            TextViewBindingAdapter.setText(this.overdueLabel, overdueText);
            TextViewBindingAdapter.setText(this.dueSoonLabel, dueSoonText);
            // Content descriptions are set only when this SDK check passes; the texts are set
            // either way.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.readyLabel.setContentDescription(readyAccessibilityText);
                this.feeOwedLabel.setContentDescription(feeOwedAccessibilityText);
                this.overdueLabel.setContentDescription(overdueAccessibilityText);
                this.dueSoonLabel.setContentDescription(dueSoonAccessibilityText);
            }
        }
        // One DisplayItem drives the list, the shimmer placeholder, the empty/error layout, the
        // accent and separator views and the scroll content.
        if ((flags & 0x61000L) != 0L) {
            DisplayItem displayItem = (DisplayItem) displayState;
            FlexBindingAdapters.bindDisplayItem(this.recyclerView, displayItem);
            // Passes true unless the item is loading or empty; null is an instance of neither, so
            // a null item also passes true.
            this.dueContainer.setVisibility(ViewUtilsKt.visibilityOf(!(displayItem instanceof DisplayLoading) && !(displayItem instanceof DisplayEmpty)));
            ShimmerCardBinding shimmerCardBinding = this.shimmerBinding;
            // The shimmer binding's field is set directly and its bit 1 marked, so its next pass
            // rebinds this item.
            shimmerCardBinding.viewModel = displayItem;
            synchronized (shimmerCardBinding) {
                shimmerCardBinding.mDirtyFlags |= 1L;
            }
            shimmerCardBinding.notifyPropertyChanged(101);
            shimmerCardBinding.requestRebind();
            this.emptyErrorLayout.setViewState(displayItem);
            FlexBindingAdapters.bindDisplayItem(this.accentView, displayItem);
            FlexBindingAdapters.bindDisplayItem(this.separatorView, displayItem);
            ComponentBinder.bindVisibility(this.componentView, null, displayItem);
        }
        if ((flags & 0x60004L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.holdStatusLabel.setContentDescription(holdStatusDescription);
        }
        if ((flags & 0x60010L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.estimatedLabel.setContentDescription(estimatedText);
            }
            TextViewBindingAdapter.setText(this.estimatedLabel, estimatedText);
        }
        if ((flags & 0x68000L) != 0L) {
            this.estimatedLabel.setTextColor(estimatedColor);
            ViewUtils.tintCompoundDrawable(this.estimatedLabel, estimatedTint);
            this.dueSoonLabel.setTextColor(dueSoonLabelColor);
        }
        if ((flags & 0x60008L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.pickupLabel.setContentDescription(pickupDescription);
        }
        if ((flags & 0x64000L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.holdLabel.setContentDescription(holdText);
            }
            TextViewBindingAdapter.setText(this.holdLabel, holdText);
        }
        // Applies ready's colors; the hold label's drawable tint is left to the fee block, so a
        // ready change does not reset it.
        if ((flags & 0x60020L) != 0L) {
            this.holdLabel.setTextColor(holdLabelColor);
            this.readyLabel.setTextColor(readyLabelColor);
            this.readyDateLabel.setTextColor(readyDateColor);
            ViewUtils.tintCompoundDrawable(this.readyDateLabel, readyDateTint);
        }
        if ((flags & 0x60800L) != 0L) {
            ViewUtils.tintCompoundDrawable(this.holdLabel, holdLabelTint);
            this.feeOwedLabel.setTextColor(feeOwedLabelColor);
        }
        // overdue sets the overdue tile's color and the pickup-date label's color and drawable
        // tint.
        if ((flags & 0x60002L) != 0L) {
            this.overdueLabel.setTextColor(overdueLabelColor);
            this.pickupDateLabel.setTextColor(pickupDateColor);
            ViewUtils.tintCompoundDrawable(this.pickupDateLabel, pickupDateTint);
        }
        if ((flags & 0x62000L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.feeContainer.setContentDescription(feeDescription);
        }
        if ((flags & 0x60040L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.pickupDateLabel.setContentDescription(pickupDateText);
            }
            TextViewBindingAdapter.setText(this.pickupDateLabel, pickupDateText);
        }
        if ((flags & 0x60100L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.shelfLabel.setContentDescription(shelfDescription);
        }
        if ((flags & 0x60001L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.readyDateLabel.setContentDescription(readyDateText);
            }
            TextViewBindingAdapter.setText(this.readyDateLabel, readyDateText);
        }
        // Runs even when no bit was set, so the included bindings apply pending work of their own,
        // and also the view model and display item handed to them above, in the same pass.
        this.headerBinding.executePendingBindings();
        this.sectionHeaderBinding.executePendingBindings();
        this.shimmerBinding.executePendingBindings();
        this.emptyErrorLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sectionHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; bit 18 is in every mask of executeBindings, so
            // dropping other pending bits loses nothing. Each included binding is invalidated as
            // well before a rebind is scheduled.
            this.dirtyFlags = 262144L;
        }
        this.headerBinding.invalidateAll();
        this.sectionHeaderBinding.invalidateAll();
        this.shimmerBinding.invalidateAll();
        this.emptyErrorLayout.invalidateAll();
        requestRebind();
    }
}
