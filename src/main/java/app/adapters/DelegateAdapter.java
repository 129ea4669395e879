/*
 * Each instance handles one kind of list row, picked by the int viewType fixed at construction,
 * and every switch below reads that value to choose the item class to cast to, the layout, the
 * view holder, how two items are compared and how an item is bound. createViewHolder inflates the
 * layout that getLayoutId reports for the same viewType and wraps it in a holder, passing the
 * inherited callback to the holders that accept one. bindViewHolder later casts that holder back
 * and pushes the item into its views, mostly through a data binding and for two types through
 * Compose. Types 0 to 27 have their own branches and any other value falls to the SectionHeader
 * branch. The item class given to the superclass and the viewType have to agree, because the
 * branches cast without checking and a mismatch ends in ClassCastException.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractButtonBinding;
import app.ui.binding.BaseInfoBinding;
import bindings.BaseInfoBindingImpl;
import app.ui.binding.BaseTitleSubtitleBinding;
import app.ui.binding.BranchInfoBinding;
import app.ui.binding.ButtonBinding2;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.CircleImageBinding;
import app.ui.binding.ComposeViewBinding;
import app.ui.binding.CoverImageBinding;
import app.ui.binding.DetailsTextBinding;
import app.ui.binding.FrameButtonBinding;
import app.ui.binding.FrameButtonBinding2;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.ImageBannerBinding;
import app.ui.binding.ImageTextRowBinding;
import app.ui.binding.JacketImageBinding;
import app.ui.binding.LabelledItemBinding;
import app.ui.binding.LocationInfoBinding;
import app.ui.binding.PlainBinding;
import app.ui.binding.RemoveBinding;
import app.ui.binding.SavedSearchItemBinding2;
import app.ui.binding.SizedImageBinding;
import app.ui.binding.StatusImageBinding;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.StatusTextBinding;
import app.ui.binding.StatusTextBinding2;
import app.ui.binding.SwitchSettingBinding;
import app.ui.binding.TextDrawableBinding;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TwoLineTextBinding;
import app.ui.binding.ViewAllBinding;

import app.borrowing.StatusItem;

import borrowingui.HeaderHolder;
import borrowingui.StatusHolder;

import app.branch.location.ClosureItems;
import app.branch.location.ContactItems;
import app.branch.location.HeaderItem;
import app.branch.location.HoursItems;
import app.branch.location.NoteItems;
import app.branch.location.OtherInformationItems;
import app.branch.location.PlanVisitItems;
import app.branch.location.TodayHoursItems;

import branchui.BranchInfoHolder;
import branchui.ComposeViewHolder;
import branchui.DetailsTextHolder;
import branchui.HeaderViewHolder;
import branchui.ImageViewHolder;
import branchui.LocationInfoHolder;
import branchui.TextRowHolder;
import branchui.TwoLineTextHolder;

import adapters.ItemClickCallback;

import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.recycler.AdapterDelegate;
import app.adapter.Callback;

import feedback.FeedbackLinkBase;
import feedback.FeedbackSectionHeader;

import feedbackui.FeedbackLinkHolder;
import feedbackui.PlainHolder;

import listeners.ClickListener;

import placeholder.PlaceholderHolder;

import app.search.ui.PromoDisclaimerItem;
import app.search.ui.PromoItem;

import promoui.ComposeContent;
import promoui.ComposeHolder;
import promoui.PromoHolder;

import filteritems.MarkedItem;
import removable.MarkedItemHolder;
import removable.RemoveHolder;
import removable.RemoveItem;

import app.ui.screens.SavedSearchRow;
import savedsearches.SavedSearchRowHolder;
import app.ui.screens.SavedSearchesHeaderItem;
import savedsearches.ViewAllHolder;

import kotlin.Unit;

import app.sections.CheckBoxFilter;
import app.sections.CheckBoxHolder;
import app.sections.EmptyItem;
import app.sections.ItemHolder;
import app.sections.SimpleViewHolder;
import app.sections.SubsectionHeader;
import app.sections.SwitchCheckListener;
import app.sections.SwitchFilter;
import app.sections.SwitchHolder;

import app.settings.items.AvatarModel;
import app.settings.items.CardDetails;
import app.settings.items.LogoutItem;
import app.settings.items.NavigationRowItem;
import app.settings.items.UserCardItem;

import app.shelves.ui.SectionHeader;

import shelvesui.SectionHeaderHolder;

import extensions.StringExtensionsKt;

import app.ui.webview.ViewUtilsKt;

import webcontent.WebContentHolder;

import webcontent.WebContentCard;

/**
 * Adds only viewType to AdapterDelegate. The item class and, when one is given, the callback go to
 * the superclass, and createViewHolder reads the inherited callback field back when it builds a
 * holder.
 */
public final class DelegateAdapter extends AdapterDelegate {
    /**
     * Set once by a constructor and read by all five switches (two diff checks, bind, create and
     * layout id). Values 0 to 27 have their own branches, and any other value behaves as the
     * SectionHeader type.
     */
    public final int viewType;

    /**
     * Takes no callback, so it suits types whose holders never report clicks. The class argument
     * must match what the branches for i cast to: for example, any i outside 0 to 27 needs
     * SectionHeader.class.
     */
    public DelegateAdapter(int i, Class cls) {
        super(cls);
        this.viewType = i;
    }

    /**
     * Arguments come in a different order from the two-argument constructor: class first, callback
     * second, viewType last. The callback reaches the holders built for types 1 to 4, 6, 8 to 10,
     * 13, 15, 19, 22 to 25 and 27.
     */
    public DelegateAdapter(Class cls, Callback callback, int i) {
        super(cls, callback);
        this.viewType = i;
    }

    /**
     * Fixed pairing of EmptyItem with type 11. Both diff checks then return true without reading
     * the items, and binding writes nothing, so the row shows only the layout inflated for type
     * 11.
     */
    public DelegateAdapter() {
        super(EmptyItem.class);
        this.viewType = 11;
    }

    /**
     * Fixed pairing of CheckBoxFilter with type 10. Its CheckBoxHolder receives this callback.
     * Rows match by itemId and count as unchanged only when CheckBoxFilter.equals holds.
     */
    public DelegateAdapter(Callback callback) {
        super(CheckBoxFilter.class, callback);
        this.viewType = 10;
    }

    /**
     * Type 19: binds OtherInformationItems into an ImageViewHolder's StatusTextBinding2 and makes
     * the whole row clickable. Most helpers below follow the same steps: store the item in the
     * binding's variable field, raise bit 1 of its dirty flags, notify the property, ask for a
     * rebind, then call executePendingBindings. The last call makes the views show the new item
     * during this bind, before RecyclerView measures the row, instead of a frame later.
     */
    private final void bindClickableItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        OtherInformationItems otherInformationItems = (OtherInformationItems) obj;
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        StatusTextBinding2 statusTextBinding2 = imageViewHolder.binding;
        statusTextBinding2.statusModel = otherInformationItems;
        // The flag is changed while holding the binding's own monitor, because the generated
        // binding reads and resets these dirty flags while holding that same lock.
        synchronized (statusTextBinding2) {
            statusTextBinding2.dirtyFlags |= 1L;
        }
        statusTextBinding2.notifyPropertyChanged(66);
        // requestRebind only schedules the update. The executePendingBindings call after the
        // listener is set is what applies it now.
        statusTextBinding2.requestRebind();
        // A new listener is set on every bind and captures this item, so a recycled holder reports
        // the row it now shows. When the holder has no callback, a click does nothing.
        statusTextBinding2.getRoot().setOnClickListener(v -> { if (imageViewHolder.callback != null) ((ItemClickCallback) imageViewHolder.callback).onItemClick(otherInformationItems); });
        statusTextBinding2.executePendingBindings();
    }

    /**
     * Type 20: binds the branch-location HeaderItem (the imported one, not the settings or
     * borrowing HeaderItem) into a TextRowHolder. This is display only; TextRowHolder is built
     * without the callback, so no click is wired.
     */
    private final void bindSimpleItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        HeaderItem headerItem = (HeaderItem) obj;
        TextRowBinding textRowBinding = ((TextRowHolder) viewHolder).binding;
        textRowBinding.model = headerItem;
        synchronized (textRowBinding) {
            textRowBinding.dirtyFlags |= 1L;
        }
        textRowBinding.notifyPropertyChanged(38);
        textRowBinding.requestRebind();
        textRowBinding.executePendingBindings();
    }

    /**
     * Type 21: binds TodayHoursItems into a HeaderViewHolder, display only.
     */
    private final void bindDataItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        TodayHoursItems todayHoursItems = (TodayHoursItems) obj;
        // The holder keeps its binding as ViewDataBinding, so it is cast to BaseInfoBindingImpl to
        // reach viewModel and dirtyFlags. The cast holds only when the BaseInfoBinding inflated in
        // createViewHolder is that implementation class.
        ViewDataBinding bindingBase = ((HeaderViewHolder) viewHolder).binding;
        BaseInfoBindingImpl baseInfoBindingImpl = (BaseInfoBindingImpl) bindingBase;
        baseInfoBindingImpl.viewModel = todayHoursItems;
        synchronized (baseInfoBindingImpl) {
            baseInfoBindingImpl.dirtyFlags |= 1L;
        }
        baseInfoBindingImpl.notifyPropertyChanged(42);
        baseInfoBindingImpl.requestRebind();
        bindingBase.executePendingBindings();
    }

    /**
     * Type 22: binds a RemoveItem into the RemoveHolder's binding. Only the remove ImageButton
     * takes clicks, not the whole row.
     */
    private final void bindRemoveButtonItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        RemoveItem removeItem = (RemoveItem) obj;
        RemoveHolder removeHolder = (RemoveHolder) viewHolder;
        RemoveBinding removeBinding = removeHolder.binding;
        removeBinding.item = removeItem;
        synchronized (removeBinding) {
            removeBinding.dirtyFlags |= 1L;
        }
        removeBinding.notifyPropertyChanged(37);
        removeBinding.requestRebind();
        ImageButton imageButton = removeBinding.button;
        // Fails right away with a NullPointerException naming the field if the binding has no
        // button, rather than later inside the click setup.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "removeButton");
        // The holder and item are both captured so the handler reports this exact row. A
        // click reaches the holder's callback, if it has one (as SearchFragmentCallback's kinds 1,
        // 2 and 3 do for this helper, bindRootClickItem and bindViewAllItem).
        ViewUtilsKt.setOnClickHandler(imageButton, v -> { if (removeHolder.callback != null) ((ItemClickCallback) removeHolder.callback).onItemClick(removeItem); return Unit.INSTANCE; });
        removeBinding.executePendingBindings();
    }

    /**
     * Type 23: binds a MarkedItem into the MarkedItemHolder's TitleBinding.
     */
    private final void bindRootClickItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        MarkedItem markedItem = (MarkedItem) obj;
        MarkedItemHolder markedItemHolder = (MarkedItemHolder) viewHolder;
        TitleBinding titleBinding = markedItemHolder.binding;
        titleBinding.viewModel = markedItem;
        synchronized (titleBinding) {
            titleBinding.dirtyFlags |= 1L;
        }
        titleBinding.notifyPropertyChanged(37);
        titleBinding.requestRebind();
        View view = titleBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The root view is the click target. The handler returns Unit because setOnClickHandler
        // takes a Kotlin function, and it reports the marked item only when the holder has a
        // callback.
        ViewUtilsKt.setOnClickHandler(view, v -> { if (markedItemHolder.callback != null) ((ItemClickCallback) markedItemHolder.callback).onItemClick(markedItem); return Unit.INSTANCE; });
        titleBinding.executePendingBindings();
    }

    /**
     * Type 24: binds the saved-searches header item into ViewAllBinding.
     */
    private final void bindViewAllItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        SavedSearchesHeaderItem savedSearchesHeaderItem = (SavedSearchesHeaderItem) obj;
        ViewAllHolder viewAllHolder = (ViewAllHolder) viewHolder;
        ViewAllBinding viewAllBinding = viewAllHolder.binding;
        viewAllBinding.item = savedSearchesHeaderItem;
        synchronized (viewAllBinding) {
            viewAllBinding.dirtyFlags |= 1L;
        }
        viewAllBinding.notifyPropertyChanged(38);
        viewAllBinding.requestRebind();
        // Only the view-all MaterialButton is clickable. The click passes the header item itself
        // to the callback, so the receiver can tell which header was tapped.
        MaterialButton materialButton = viewAllBinding.button;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(materialButton, "viewAllButton");
        ViewUtilsKt.setOnClickHandler(materialButton, v -> { if (viewAllHolder.callback != null) ((ItemClickCallback) viewAllHolder.callback).onItemClick(savedSearchesHeaderItem); return Unit.INSTANCE; });
        viewAllBinding.executePendingBindings();
    }

    /**
     * Type 25: binds a SavedSearchRow into SavedSearchItemBinding2.
     */
    private final void bindOptionItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        SavedSearchRow savedSearchRow = (SavedSearchRow) obj;
        SavedSearchRowHolder savedSearchRowHolder = (SavedSearchRowHolder) viewHolder;
        SavedSearchItemBinding2 savedSearchItemBinding2 = savedSearchRowHolder.binding;
        savedSearchItemBinding2.savedSearch = savedSearchRow;
        synchronized (savedSearchItemBinding2) {
            savedSearchItemBinding2.dirtyFlags |= 1L;
        }
        savedSearchItemBinding2.notifyPropertyChanged(76);
        savedSearchItemBinding2.requestRebind();
        // Unlike types 22 to 24, the root gets a plain Android OnClickListener, not
        // ViewUtilsKt.setOnClickHandler. Its effect is the same null-checked report of this row to
        // the holder's callback.
        savedSearchItemBinding2.getRoot().setOnClickListener(v -> { if (savedSearchRowHolder.callback != null) ((ItemClickCallback) savedSearchRowHolder.callback).onItemClick(savedSearchRow); });
        savedSearchItemBinding2.executePendingBindings();
    }

    /**
     * Type 4: binds a WebContentCard. The holder stores its binding as ViewDataBinding, so it is
     * cast to ImageBannerBinding to reach viewModel and the dirty flags.
     */
    private final void bindHeaderItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        WebContentCard webContentCard = (WebContentCard) obj;
        WebContentHolder webContentHolder = (WebContentHolder) viewHolder;
        ViewDataBinding bindingBase = webContentHolder.binding;
        ImageBannerBinding imageBannerBinding = (ImageBannerBinding) bindingBase;
        imageBannerBinding.viewModel = webContentCard;
        synchronized (imageBannerBinding) {
            imageBannerBinding.dirtyFlags |= 1L;
        }
        imageBannerBinding.notifyPropertyChanged(13);
        imageBannerBinding.requestRebind();
        View view = bindingBase.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // A new handler is made on every bind from the holder and this card, so a recycled row
        // never reports the card it showed before.
        ViewUtilsKt.setOnClickHandler(view, new ClickListener(7, webContentHolder, webContentCard));
        bindingBase.executePendingBindings();
    }

    /**
     * Type 5: binds a FeedbackSectionHeader into the PlainHolder's binding, display only.
     * PlainHolder is created without the callback.
     */
    private final void bindPlainItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        FeedbackSectionHeader feedbackSectionHeader = (FeedbackSectionHeader) obj;
        PlainBinding plainBinding = ((PlainHolder) viewHolder).binding;
        plainBinding.item = feedbackSectionHeader;
        synchronized (plainBinding) {
            plainBinding.dirtyFlags |= 1L;
        }
        plainBinding.notifyPropertyChanged(38);
        plainBinding.requestRebind();
        plainBinding.executePendingBindings();
    }

    /**
     * Type 8: binds the borrowing HeaderItem (a different class from the type 0 and type 20
     * HeaderItems) into a HeaderHolder, with its binding cast to SizedImageBinding.
     */
    private final void bindSelectableItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        app.borrowing.HeaderItem headerItem = (app.borrowing.HeaderItem) obj;
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        ViewDataBinding bindingBase = headerHolder.binding;
        SizedImageBinding sizedImageBinding = (SizedImageBinding) bindingBase;
        sizedImageBinding.viewModel = headerItem;
        synchronized (sizedImageBinding) {
            sizedImageBinding.dirtyFlags |= 1L;
        }
        sizedImageBinding.notifyPropertyChanged(38);
        sizedImageBinding.requestRebind();
        View view = bindingBase.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The root click goes through ClickListener, which is given the holder and the item bound
        // right now.
        ViewUtilsKt.setOnClickHandler(view, new ClickListener(15, headerHolder, headerItem));
        bindingBase.executePendingBindings();
    }

    /**
     * Type 9: binds a StatusItem into a StatusHolder, with the binding cast to StatusItemBinding.
     * The root click is wired as in type 8 but with a different first ClickListener argument.
     */
    private final void bindCheckItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        StatusItem statusItem = (StatusItem) obj;
        StatusHolder statusHolder = (StatusHolder) viewHolder;
        ViewDataBinding bindingBase = statusHolder.binding;
        StatusItemBinding statusItemBinding = (StatusItemBinding) bindingBase;
        statusItemBinding.item = statusItem;
        synchronized (statusItemBinding) {
            statusItemBinding.dirtyFlags |= 1L;
        }
        statusItemBinding.notifyPropertyChanged(87);
        statusItemBinding.requestRebind();
        View view = bindingBase.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        ViewUtilsKt.setOnClickHandler(view, new ClickListener(16, statusHolder, statusItem));
        bindingBase.executePendingBindings();
    }

    /**
     * Type 10: binds a CheckBoxFilter into CheckableItemBinding. The whole root view takes the
     * click, and ClickListener receives the holder and the filter.
     */
    private final void bindCardItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        CheckBoxFilter checkBoxFilter = (CheckBoxFilter) obj;
        CheckBoxHolder checkBoxHolder = (CheckBoxHolder) viewHolder;
        CheckableItemBinding checkableItemBinding = checkBoxHolder.binding;
        checkableItemBinding.item = checkBoxFilter;
        synchronized (checkableItemBinding) {
            checkableItemBinding.dirtyFlags |= 1L;
        }
        checkableItemBinding.notifyPropertyChanged(37);
        checkableItemBinding.requestRebind();
        View view = checkableItemBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        ViewUtilsKt.setOnClickHandler(view, new ClickListener(24, checkBoxHolder, checkBoxFilter));
        checkableItemBinding.executePendingBindings();
    }

    /**
     * Type 12: binds a SubsectionHeader into TextDrawableBinding, display only. This binding's
     * fields carry an m prefix (mItem, mDirtyFlags), but the steps are the same.
     */
    private final void bindTitleItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        SubsectionHeader subsectionHeader = (SubsectionHeader) obj;
        TextDrawableBinding textDrawableBinding = ((ItemHolder) viewHolder).binding;
        textDrawableBinding.mItem = subsectionHeader;
        synchronized (textDrawableBinding) {
            textDrawableBinding.mDirtyFlags |= 1L;
        }
        textDrawableBinding.notifyPropertyChanged(89);
        textDrawableBinding.requestRebind();
        textDrawableBinding.executePendingBindings();
    }

    /**
     * Type 13: binds a SwitchFilter into SwitchSettingBinding. Toggles are reported through a
     * SwitchCheckListener that holds this filter and holder, and it replaces the listener left
     * from the holder's previous item.
     */
    private final void bindSwitchItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        SwitchFilter switchFilter = (SwitchFilter) obj;
        SwitchHolder switchHolder = (SwitchHolder) viewHolder;
        SwitchSettingBinding switchSettingBinding = switchHolder.binding;
        switchSettingBinding.viewModel = switchFilter;
        synchronized (switchSettingBinding) {
            switchSettingBinding.dirtyFlags |= 1L;
        }
        switchSettingBinding.notifyPropertyChanged(37);
        switchSettingBinding.requestRebind();
        // The listener is installed before executePendingBindings. If applying the binding changes
        // the switch's checked state, this new listener, tied to the current filter, is the one
        // called.
        switchSettingBinding.switchView.setOnCheckedChangeListener(new SwitchCheckListener(switchFilter, switchHolder));
        switchSettingBinding.executePendingBindings();
    }

    /**
     * Type 14: binds ClosureItems into BranchInfoBinding's branchInfo variable, display only.
     * BranchInfoHolder is built without the callback.
     */
    private final void bindStateItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        ClosureItems closureItems = (ClosureItems) obj;
        BranchInfoBinding branchInfoBinding = ((BranchInfoHolder) viewHolder).binding;
        branchInfoBinding.branchInfo = closureItems;
        synchronized (branchInfoBinding) {
            branchInfoBinding.mDirtyFlags |= 1L;
        }
        branchInfoBinding.notifyPropertyChanged(20);
        branchInfoBinding.requestRebind();
        branchInfoBinding.executePendingBindings();
    }

    /**
     * Type 15: binds ContactItems into TwoLineTextBinding.
     */
    private final void bindActionItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        ContactItems contactItems = (ContactItems) obj;
        TwoLineTextHolder twoLineTextHolder = (TwoLineTextHolder) viewHolder;
        TwoLineTextBinding twoLineTextBinding = twoLineTextHolder.binding;
        twoLineTextBinding.model = contactItems;
        synchronized (twoLineTextBinding) {
            twoLineTextBinding.dirtyFlags |= 1L;
        }
        twoLineTextBinding.notifyPropertyChanged(25);
        twoLineTextBinding.requestRebind();
        // A plain OnClickListener on the root reports the contact item to the holder's callback,
        // and does nothing when none is set.
        twoLineTextBinding.getRoot().setOnClickListener(v -> { if (twoLineTextHolder.callback != null) ((ItemClickCallback) twoLineTextHolder.callback).onItemClick(contactItems); });
        twoLineTextBinding.executePendingBindings();
    }

    /**
     * Type 16: binds HoursItems into the DetailsTextHolder's binding, display only, with no click
     * handling.
     */
    private final void bindTagItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        HoursItems hoursItems = (HoursItems) obj;
        DetailsTextBinding detailsTextBinding = ((DetailsTextHolder) viewHolder).binding;
        detailsTextBinding.model = hoursItems;
        synchronized (detailsTextBinding) {
            detailsTextBinding.dirtyFlags |= 1L;
        }
        detailsTextBinding.notifyPropertyChanged(42);
        detailsTextBinding.requestRebind();
        detailsTextBinding.executePendingBindings();
    }

    /**
     * Type 17: binds PlanVisitItems into LocationInfoBinding's viewModel, display only.
     */
    private final void bindImageItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        PlanVisitItems planVisitItems = (PlanVisitItems) obj;
        LocationInfoBinding locationInfoBinding = ((LocationInfoHolder) viewHolder).binding;
        locationInfoBinding.viewModel = planVisitItems;
        synchronized (locationInfoBinding) {
            locationInfoBinding.dirtyFlags |= 1L;
        }
        locationInfoBinding.notifyPropertyChanged(70);
        locationInfoBinding.requestRebind();
        locationInfoBinding.executePendingBindings();
    }

    /**
     * Type 18: binds NoteItems into the HeaderTextBinding held by ComposeViewHolder, display only.
     */
    private final void bindLabelItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        NoteItems noteItems = (NoteItems) obj;
        HeaderTextBinding headerTextBinding = ((ComposeViewHolder) viewHolder).binding;
        headerTextBinding.viewModel = noteItems;
        synchronized (headerTextBinding) {
            headerTextBinding.mDirtyFlags |= 1L;
        }
        headerTextBinding.notifyPropertyChanged(63);
        headerTextBinding.requestRebind();
        headerTextBinding.executePendingBindings();
    }

    /**
     * Casts both items to this type's class and reports whether they hold the same content. Most
     * types use the class's equals. Types 14 to 17, 19 to 21, 24 and 25 compare one field through
     * Intrinsics.areEqual, which counts two nulls as equal. Types 7 and 11 always answer true.
     */
    @Override // app.recycler.AdapterDelegate
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.viewType) {
            case 0:
                // Three different HeaderItem classes appear in this file: the settings one here
                // (type 0), the borrowing one (type 8) and the imported branch-location one (type
                // 20).
                return ((app.settings.items.HeaderItem) obj).equals((app.settings.items.HeaderItem) obj2);
            case 1:
                return ((NavigationRowItem) obj).equals((NavigationRowItem) obj2);
            case 2:
                return ((LogoutItem) obj).equals((LogoutItem) obj2);
            case 3:
                return ((UserCardItem) obj).equals((UserCardItem) obj2);
            case 4:
                return ((WebContentCard) obj).equals((WebContentCard) obj2);
            case 5:
                return ((FeedbackSectionHeader) obj).equals((FeedbackSectionHeader) obj2);
            case 6:
                return ((FeedbackLinkBase) obj).equals((FeedbackLinkBase) obj2);
            case 7:
                // Type 7 rows carry no data; bindViewHolder only casts the holder. So any two
                // items count as equal, and the arguments are not even cast.
                return true;
            case 8:
                return ((app.borrowing.HeaderItem) obj).equals((app.borrowing.HeaderItem) obj2);
            case 9:
                return ((StatusItem) obj).equals((StatusItem) obj2);
            case 10:
                return ((CheckBoxFilter) obj).equals((CheckBoxFilter) obj2);
            case 11:
                // Same for the EmptyItem type. Because nothing is cast, objects of any class pass.
                return true;
            case 12:
                return ((SubsectionHeader) obj).equals((SubsectionHeader) obj2);
            case 13:
                return ((SwitchFilter) obj).equals((SwitchFilter) obj2);
            case 14:
                // Only the name is compared here and for types 15, 16, 19 and 21. Two ClosureItems
                // with equal names count as the same content even when their other fields differ.
                return kotlin.jvm.internal.Intrinsics.areEqual(((ClosureItems) obj).name, ((ClosureItems) obj2).name);
            case 15:
                return kotlin.jvm.internal.Intrinsics.areEqual(((ContactItems) obj).name, ((ContactItems) obj2).name);
            case 16:
                return kotlin.jvm.internal.Intrinsics.areEqual(((HoursItems) obj).name, ((HoursItems) obj2).name);
            case 17:
                return kotlin.jvm.internal.Intrinsics.areEqual(((PlanVisitItems) obj).title, ((PlanVisitItems) obj2).title);
            case 18:
                // This calls equals directly on note, so a null note in the first item throws
                // NullPointerException. The other comparisons here go through Intrinsics.areEqual instead.
                return ((NoteItems) obj).note.equals(((NoteItems) obj2).note);
            case 19:
                return kotlin.jvm.internal.Intrinsics.areEqual(((OtherInformationItems) obj).name, ((OtherInformationItems) obj2).name);
            case 20:
                return kotlin.jvm.internal.Intrinsics.areEqual(((HeaderItem) obj).title, ((HeaderItem) obj2).title);
            case 21:
                return kotlin.jvm.internal.Intrinsics.areEqual(((TodayHoursItems) obj).name, ((TodayHoursItems) obj2).name);
            case 22:
                return ((RemoveItem) obj).equals((RemoveItem) obj2);
            case 23:
                return ((MarkedItem) obj).equals((MarkedItem) obj2);
            case 24:
                return kotlin.jvm.internal.Intrinsics.areEqual(((SavedSearchesHeaderItem) obj).title, ((SavedSearchesHeaderItem) obj2).title);
            case 25:
                // getName is called on each row's savedSearch before Intrinsics.areEqual runs, so
                // a null savedSearch throws. Equal names count as equal even when other fields of
                // the saved search differ.
                return kotlin.jvm.internal.Intrinsics.areEqual(((SavedSearchRow) obj).savedSearch.getName(), ((SavedSearchRow) obj2).savedSearch.getName());
            case 26:
                return ((PromoDisclaimerItem) obj).equals((PromoDisclaimerItem) obj2);
            case 27:
                return ((PromoItem) obj).equals((PromoItem) obj2);
            // Every viewType outside 0 to 27 lands here and casts to SectionHeader, so a stray
            // type number fails with ClassCastException unless the items are SectionHeaders.
            default:
                return ((SectionHeader) obj).equals((SectionHeader) obj2);
        }
    }

    /**
     * Reports whether two items stand for the same entry. Types 0 to 6, 8 to 10, 12, 13, 22, 23,
     * 26, 27 and the default compare one key field (title, label, id, itemId, userCard, text or
     * the promo id). Types 14 to 21, 24 and 25 require the whole item to satisfy equals. Example:
     * two CheckBoxFilter rows with the same itemId but other fields differing match here, and
     * areContentsTheSame then tells them apart through equals.
     */
    @Override // app.recycler.AdapterDelegate
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.viewType) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual(((app.settings.items.HeaderItem) obj).title, ((app.settings.items.HeaderItem) obj2).title);
            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((NavigationRowItem) obj).title, ((NavigationRowItem) obj2).title);
            case 2:
                return kotlin.jvm.internal.Intrinsics.areEqual(((LogoutItem) obj).title, ((LogoutItem) obj2).title);
            case 3:
                return kotlin.jvm.internal.Intrinsics.areEqual(((UserCardItem) obj).userCard, ((UserCardItem) obj2).userCard);
            case 4:
                return kotlin.jvm.internal.Intrinsics.areEqual(((WebContentCard) obj).title, ((WebContentCard) obj2).title);
            case 5:
                // id.equals is called directly, so a null id on the first header throws
                // NullPointerException, unlike the Intrinsics.areEqual branches around it.
                return ((FeedbackSectionHeader) obj).id.equals(((FeedbackSectionHeader) obj2).id);
            case 6:
                return kotlin.jvm.internal.Intrinsics.areEqual(((FeedbackLinkBase) obj).getId(), ((FeedbackLinkBase) obj2).getId());
            case 7:
                // Placeholders of type 7, like EmptyItem rows of type 11, all count as the same
                // item.
                return true;
            case 8:
                return kotlin.jvm.internal.Intrinsics.areEqual(((app.borrowing.HeaderItem) obj).label, ((app.borrowing.HeaderItem) obj2).label);
            case 9:
                return kotlin.jvm.internal.Intrinsics.areEqual(((StatusItem) obj).title, ((StatusItem) obj2).title);
            case 10:
                return kotlin.jvm.internal.Intrinsics.areEqual(((CheckBoxFilter) obj).itemId, ((CheckBoxFilter) obj2).itemId);
            case 11:
                return true;
            case 12:
                return kotlin.jvm.internal.Intrinsics.areEqual(((SubsectionHeader) obj).id, ((SubsectionHeader) obj2).id);
            case 13:
                return kotlin.jvm.internal.Intrinsics.areEqual(((SwitchFilter) obj).itemId, ((SwitchFilter) obj2).itemId);
            case 14:
                // From here to type 21, and for types 24 and 25, identity needs full equality. Any
                // change to a field compared by the class's equals makes the two items differ
                // here.
                return ((ClosureItems) obj).equals((ClosureItems) obj2);
            case 15:
                return ((ContactItems) obj).equals((ContactItems) obj2);
            case 16:
                return ((HoursItems) obj).equals((HoursItems) obj2);
            case 17:
                return ((PlanVisitItems) obj).equals((PlanVisitItems) obj2);
            case 18:
                return ((NoteItems) obj).equals((NoteItems) obj2);
            case 19:
                return ((OtherInformationItems) obj).equals((OtherInformationItems) obj2);
            case 20:
                return ((HeaderItem) obj).equals((HeaderItem) obj2);
            case 21:
                return ((TodayHoursItems) obj).equals((TodayHoursItems) obj2);
            case 22:
                return kotlin.jvm.internal.Intrinsics.areEqual(((RemoveItem) obj).label, ((RemoveItem) obj2).label);
            case 23:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MarkedItem) obj).text, ((MarkedItem) obj2).text);
            case 24:
                return ((SavedSearchesHeaderItem) obj).equals((SavedSearchesHeaderItem) obj2);
            case 25:
                return ((SavedSearchRow) obj).equals((SavedSearchRow) obj2);
            case 26:
                return kotlin.jvm.internal.Intrinsics.areEqual(((PromoDisclaimerItem) obj).label, ((PromoDisclaimerItem) obj2).label);
            case 27:
                // promos is dereferenced on both items before the null-safe id comparison, so a
                // PromoItem with null promos throws here.
                return kotlin.jvm.internal.Intrinsics.areEqual(((PromoItem) obj).promos.getId(), ((PromoItem) obj2).promos.getId());
            default:
                // getTitle().equals is called directly, so a null title on the first header throws
                // NullPointerException.
                return ((SectionHeader) obj).getTitle().equals(((SectionHeader) obj2).getTitle());
        }
    }

    /**
     * Casts the item and holder for this viewType and fills the holder's views. Types 0 to 3, 6,
     * 7, 11, 26, 27 and the default are handled inline; every other type calls its own private
     * helper. The holder must be the one createViewHolder built for the same viewType, since each
     * branch casts to that holder class.
     */
    @Override // app.recycler.AdapterDelegate
    public final void bindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 0: {
                app.settings.items.HeaderItem headerItem = (app.settings.items.HeaderItem) obj;
                // Type 0 binds the settings HeaderItem into a BindingViewHolder's
                // StatusTextBinding, display only. That holder is built without the callback.
                StatusTextBinding statusTextBinding = ((BindingViewHolder) viewHolder).binding;
                statusTextBinding.model = headerItem;
                synchronized (statusTextBinding) {
                    statusTextBinding.dirtyFlags |= 1L;
                }
                statusTextBinding.notifyPropertyChanged(38);
                statusTextBinding.requestRebind();
                statusTextBinding.executePendingBindings();
                return;
            }
            case 1: {
                NavigationRowItem navigationRowItem = (NavigationRowItem) obj;
                // The holder keeps its binding as ViewDataBinding, which is cast to
                // FrameButtonBinding2 to reach model and mDirtyFlags.
                CallbackViewHolder fieldPresence = (CallbackViewHolder) viewHolder;
                ViewDataBinding bindingBase = fieldPresence.binding;
                FrameButtonBinding2 frameButtonBinding2 = (FrameButtonBinding2) bindingBase;
                frameButtonBinding2.model = navigationRowItem;
                synchronized (frameButtonBinding2) {
                    frameButtonBinding2.mDirtyFlags |= 1L;
                }
                frameButtonBinding2.notifyPropertyChanged(54);
                frameButtonBinding2.requestRebind();
                View view = bindingBase.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                // The whole row is the click target. ClickListener receives the holder and this
                // navigation row and is replaced on every bind.
                ViewUtilsKt.setOnClickHandler(view, new ClickListener(3, fieldPresence, navigationRowItem));
                bindingBase.executePendingBindings();
                return;
            }
            case 2: {
                LogoutItem logoutItem = (LogoutItem) obj;
                // Type 2 binds a LogoutItem into ButtonBinding2.
                SecondCallbackViewHolder messageSchema = (SecondCallbackViewHolder) viewHolder;
                ButtonBinding2 buttonBinding2 = messageSchema.binding;
                buttonBinding2.model = logoutItem;
                synchronized (buttonBinding2) {
                    buttonBinding2.dirtyFlags |= 1L;
                }
                buttonBinding2.notifyPropertyChanged(59);
                buttonBinding2.requestRebind();
                MaterialButton materialButton = buttonBinding2.button;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(materialButton, "logoutButton");
                // Only the logout MaterialButton is made clickable, not the row root.
                ViewUtilsKt.setOnClickHandler(materialButton, new ClickListener(4, messageSchema, logoutItem));
                buttonBinding2.executePendingBindings();
                return;
            }
            case 3: {
                UserCardItem userCardItem = (UserCardItem) obj;
                ThirdCallbackViewHolder libraryCardHostFragment = (ThirdCallbackViewHolder) viewHolder;
                CircleImageBinding circleImageBinding = libraryCardHostFragment.binding;
                // The avatar model is set on the binding first, and the image and visibility are
                // adjusted afterwards by hand.
                // The settings list's card (CardDetails) as the avatar row's model: its name and
                // manage-cards label, no avatar, and the default tint of the card switcher's row.
                CardDetails cardDetails = userCardItem.userCard;
                AvatarModel userCard = new AvatarModel(cardDetails.getDisplayName(), "#666666", cardDetails.getManageCardsLabel(), "", cardDetails.getContentDescription());
                circleImageBinding.setItem(userCard);
                // The branch depends on the avatar URL: if it has any characters, Glide loads it;
                // if it is null or empty, the name text is shown instead of the image.
                boolean hasImage = StringExtensionsKt.isNotNullOrEmpty(userCard.avatarUrl);
                CircleImageView circleImageView = circleImageBinding.avatarView;
                View view2 = circleImageBinding.getRoot();
                if (hasImage) {
                    // The load is started with the root view's context, decoded as a Bitmap, and
                    // delivered into avatarView, with a listener that watches success and failure.
                    com.bumptech.glide.Glide.with(view2.getContext()).asBitmap().load(userCard.avatarUrl).listener(new com.bumptech.glide.request.RequestListener<android.graphics.Bitmap>() {
                        // ImageLoadListener's kind 0 (that class also names the card action sheets).
                        @Override
                        public boolean onResourceReady(android.graphics.Bitmap resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirst) {
                            // Returning false lets Glide carry on and set the bitmap on avatarView
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, boolean isFirst) {
                            // On failure the name view is set to View.GONE (8) and the avatar view
                            // to View.VISIBLE (0). Returning true tells Glide the failure is
                            // handled, so it does not apply its own error handling to the target.
                            circleImageBinding.nameView.setVisibility(8);
                            circleImageBinding.avatarView.setVisibility(0);
                            return true;
                        }
                    }).into(circleImageView);
                } else {
                    // With no URL, the avatar image is hidden (View.GONE) and the name view is
                    // shown (View.VISIBLE).
                    circleImageView.setVisibility(8);
                    circleImageBinding.nameView.setVisibility(0);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "getRoot(...)");
                // The click handler gets the original UserCardItem, not the AvatarModel built
                // above.
                ViewUtilsKt.setOnClickHandler(view2, new ClickListener(5, libraryCardHostFragment, userCardItem));
                // Runs after setItem. If the layout's expressions also set these views'
                // visibility, they are applied here, after the manual changes above.
                circleImageBinding.executePendingBindings();
                return;
            }
            case 4:
                bindHeaderItem(obj, viewHolder);
                return;
            case 5:
                bindPlainItem(obj, viewHolder);
                return;
            case 6: {
                FeedbackLinkBase feedbackLinkBase = (FeedbackLinkBase) obj;
                FeedbackLinkHolder feedbackLinkHolder = (FeedbackLinkHolder) viewHolder;
                AbstractButtonBinding abstractButtonBinding = feedbackLinkHolder.binding;
                // Type 6 sets no binding variable. The title is written straight into titleView,
                // and the button's content description repeats it so accessibility services read
                // the same text.
                abstractButtonBinding.titleView.setText(feedbackLinkBase.getTitle());
                String title = feedbackLinkBase.getTitle();
                View view3 = abstractButtonBinding.button;
                view3.setContentDescription(title);
                // Only the button, not the row root, gets the handler, which receives the holder
                // and this link.
                ViewUtilsKt.setOnClickHandler(view3, new ClickListener(10, feedbackLinkHolder, feedbackLinkBase));
                return;
            }
            case 7: {
                // Only the holder's type is checked by the cast; the placeholder layout shows no
                // item data, and the item is never read.
                PlaceholderHolder placeholderHolder = (PlaceholderHolder) viewHolder;
                return;
            }
            case 8:
                bindSelectableItem(obj, viewHolder);
                return;
            case 9:
                bindCheckItem(obj, viewHolder);
                return;
            case 10:
                bindCardItem(obj, viewHolder);
                return;
            case 11: {
                // EmptyItem rows show only their inflated layout, and the item is never read.
                SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
                return;
            }
            case 12:
                bindTitleItem(obj, viewHolder);
                return;
            case 13:
                bindSwitchItem(obj, viewHolder);
                return;
            case 14:
                bindStateItem(obj, viewHolder);
                return;
            case 15:
                bindActionItem(obj, viewHolder);
                return;
            case 16:
                bindTagItem(obj, viewHolder);
                return;
            case 17:
                bindImageItem(obj, viewHolder);
                return;
            case 18:
                bindLabelItem(obj, viewHolder);
                return;
            case 19:
                bindClickableItem(obj, viewHolder);
                return;
            case 20:
                bindSimpleItem(obj, viewHolder);
                return;
            case 21:
                bindDataItem(obj, viewHolder);
                return;
            case 22:
                bindRemoveButtonItem(obj, viewHolder);
                return;
            case 23:
                bindRootClickItem(obj, viewHolder);
                return;
            case 24:
                bindViewAllItem(obj, viewHolder);
                return;
            case 25:
                bindOptionItem(obj, viewHolder);
                return;
            case 26: {
                PromoDisclaimerItem promoDisclaimerItem = (PromoDisclaimerItem) obj;
                ComposeHolder composeHolder = (ComposeHolder) viewHolder;
                // For types 26 and 27 the holder wraps a plain ComposeViewBinding, built by hand
                // in createViewHolder, so the row content is drawn by Compose rather than by a
                // data binding.
                ComposeView composeView = composeHolder.binding.composeView;
                // The composition is disposed only when the view tree's lifecycle owner is
                // destroyed, not when RecyclerView detaches the view while scrolling, so it can be
                // reused when the row comes back.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                ComposeContent composeContent = new ComposeContent(0, promoDisclaimerItem, composeHolder);
                // setContent runs on every bind and replaces the composition's content with a
                // lambda over this item and holder. The first ComposableLambdaImpl argument is a
                // fixed key for that lambda.
                composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(432269710, true, composeContent));
                return;
            }
            case 27: {
                PromoItem promoItem = (PromoItem) obj;
                PromoHolder promoHolder = (PromoHolder) viewHolder;
                PromosModel promos = promoItem.promos;
                // Fails fast with a named message when the promo model is null, before any Compose
                // work starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promos, "promos");
                ComposeView composeView2 = promoHolder.binding.composeView;
                composeView2.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                // Same Compose setup as type 26, but ComposeContent gets 1 with the promos model,
                // whereas type 26 passes 0 with the disclaimer item.
                ComposeContent composeContent2 = new ComposeContent(1, promos, promoHolder);
                composeView2.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1250098457, true, composeContent2));
                return;
            }
            default: {
                // Default: any other viewType binds a SectionHeader into LabelledItemBinding's
                // mInfo, display only.
                SectionHeader sectionHeader = (SectionHeader) obj;
                LabelledItemBinding labelledItemBinding = ((SectionHeaderHolder) viewHolder).binding;
                labelledItemBinding.mInfo = sectionHeader;
                synchronized (labelledItemBinding) {
                    labelledItemBinding.mDirtyFlags |= 1L;
                }
                labelledItemBinding.notifyPropertyChanged(38);
                labelledItemBinding.requestRebind();
                labelledItemBinding.executePendingBindings();
                return;
            }
        }
    }

    /**
     * Inflates the layout for this viewType with attachToParent false, since RecyclerView attaches
     * item views itself, and wraps the result in the holder class that bindViewHolder casts to.
     * Holders of types 1 to 4, 6, 8 to 10, 13, 15, 19, 22 to 25 and 27 receive the inherited
     * callback; the rest get none, so those rows cannot report clicks.
     */
    @Override // app.recycler.AdapterDelegate
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The delegate's callback is read here, when each holder is created, not when a click
        // happens.
        Callback callback = this.callback;
        switch (this.viewType) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // reading these static fields only triggers class initialization
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // DataBindingUtil.inflate returns the generated binding for the layout. The cast
                // fixes the binding class the holder will carry, and it has to match what
                // bindViewHolder expects for type 0.
                StatusTextBinding statusTextBinding = (StatusTextBinding) DataBindingUtil.inflate(from, 2131558577, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusTextBinding, "inflate(...)");
                return new BindingViewHolder(statusTextBinding);
            }
            case 1: {
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                FrameButtonBinding frameButtonBinding = (FrameButtonBinding) DataBindingUtil.inflate(from2, 2131558579, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameButtonBinding, "inflate(...)");
                return new CallbackViewHolder(frameButtonBinding, callback);
            }
            case 2: {
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ButtonBinding2 buttonBinding2 = (ButtonBinding2) DataBindingUtil.inflate(from3, 2131558578, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonBinding2, "inflate(...)");
                return new SecondCallbackViewHolder(buttonBinding2, callback);
            }
            case 3: {
                LayoutInflater from4 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                CircleImageBinding circleImageBinding = (CircleImageBinding) DataBindingUtil.inflate(from4, 2131558580, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageBinding, "inflate(...)");
                return new ThirdCallbackViewHolder(circleImageBinding, callback);
            }
            case 4: {
                LayoutInflater from5 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ImageTextRowBinding imageTextRowBinding = (ImageTextRowBinding) DataBindingUtil.inflate(from5, 2131558588, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageTextRowBinding, "inflate(...)");
                return new WebContentHolder(imageTextRowBinding, callback);
            }
            case 5: {
                LayoutInflater from6 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                PlainBinding plainBinding = (PlainBinding) DataBindingUtil.inflate(from6, 2131558541, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(plainBinding, "inflate(...)");
                return new PlainHolder(plainBinding);
            }
            case 6: {
                LayoutInflater from7 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                AbstractButtonBinding abstractButtonBinding = (AbstractButtonBinding) DataBindingUtil.inflate(from7, 2131558549, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(abstractButtonBinding, "inflate(...)");
                return new FeedbackLinkHolder(abstractButtonBinding, callback);
            }
            case 7: {
                LayoutInflater from8 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // The binding is inflated only to get its root view. PlaceholderHolder keeps the
                // view, not the binding, so there is nothing to bind later.
                ViewDataBinding bindingBase = (CoverImageBinding) DataBindingUtil.inflate(from8, 2131558575, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bindingBase, "inflate(...)");
                View view = bindingBase.getRoot();
                return new PlaceholderHolder(view);
            }
            case 8: {
                LayoutInflater from9 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                BaseTitleSubtitleBinding baseTitleSubtitleBinding = (BaseTitleSubtitleBinding) DataBindingUtil.inflate(from9, 2131558534, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseTitleSubtitleBinding, "inflate(...)");
                return new HeaderHolder(baseTitleSubtitleBinding, callback);
            }
            case 9: {
                LayoutInflater from10 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                StatusImageBinding statusImageBinding = (StatusImageBinding) DataBindingUtil.inflate(from10, 2131558535, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusImageBinding, "inflate(...)");
                return new StatusHolder(statusImageBinding, callback);
            }
            case 10: {
                LayoutInflater from11 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                CheckableItemBinding checkableItemBinding = (CheckableItemBinding) DataBindingUtil.inflate(from11, 2131558543, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkableItemBinding, "inflate(...)");
                return new CheckBoxHolder(checkableItemBinding, callback);
            }
            case 11: {
                LayoutInflater from12 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // As for type 7, only the root view is kept; SimpleViewHolder never sees the
                // JacketImageBinding.
                ViewDataBinding bindingBase2 = (JacketImageBinding) DataBindingUtil.inflate(from12, 2131558574, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bindingBase2, "inflate(...)");
                View view = bindingBase2.getRoot();
                return new SimpleViewHolder(view);
            }
            case 12: {
                LayoutInflater from13 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TextDrawableBinding textDrawableBinding = (TextDrawableBinding) DataBindingUtil.inflate(from13, 2131558582, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textDrawableBinding, "inflate(...)");
                return new ItemHolder(textDrawableBinding);
            }
            case 13: {
                LayoutInflater from14 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                SwitchSettingBinding switchSettingBinding = (SwitchSettingBinding) DataBindingUtil.inflate(from14, 2131558545, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchSettingBinding, "inflate(...)");
                return new SwitchHolder(switchSettingBinding, callback);
            }
            case 14: {
                LayoutInflater from15 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                BranchInfoBinding branchInfoBinding = (BranchInfoBinding) DataBindingUtil.inflate(from15, 2131558551, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(branchInfoBinding, "inflate(...)");
                return new BranchInfoHolder(branchInfoBinding);
            }
            case 15: {
                LayoutInflater from16 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TwoLineTextBinding twoLineTextBinding = (TwoLineTextBinding) DataBindingUtil.inflate(from16, 2131558552, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(twoLineTextBinding, "inflate(...)");
                return new TwoLineTextHolder(twoLineTextBinding, callback);
            }
            case 16: {
                LayoutInflater from17 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                DetailsTextBinding detailsTextBinding = (DetailsTextBinding) DataBindingUtil.inflate(from17, 2131558554, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsTextBinding, "inflate(...)");
                return new DetailsTextHolder(detailsTextBinding);
            }
            case 17: {
                LayoutInflater from18 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                LocationInfoBinding locationInfoBinding = (LocationInfoBinding) DataBindingUtil.inflate(from18, 2131558557, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationInfoBinding, "inflate(...)");
                return new LocationInfoHolder(locationInfoBinding);
            }
            case 18: {
                LayoutInflater from19 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                HeaderTextBinding headerTextBinding = (HeaderTextBinding) DataBindingUtil.inflate(from19, 2131558555, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerTextBinding, "inflate(...)");
                return new ComposeViewHolder(headerTextBinding);
            }
            case 19: {
                LayoutInflater from20 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                StatusTextBinding2 statusTextBinding2 = (StatusTextBinding2) DataBindingUtil.inflate(from20, 2131558556, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusTextBinding2, "inflate(...)");
                return new ImageViewHolder(statusTextBinding2, callback);
            }
            case 20: {
                LayoutInflater from21 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TextRowBinding textRowBinding = (TextRowBinding) DataBindingUtil.inflate(from21, 2131558553, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textRowBinding, "inflate(...)");
                return new TextRowHolder(textRowBinding);
            }
            case 21: {
                LayoutInflater from22 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                BaseInfoBinding baseInfoBinding = (BaseInfoBinding) DataBindingUtil.inflate(from22, 2131558558, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseInfoBinding, "inflate(...)");
                return new HeaderViewHolder(baseInfoBinding);
            }
            case 22: {
                LayoutInflater from23 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                RemoveBinding removeBinding = (RemoveBinding) DataBindingUtil.inflate(from23, 2131558542, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(removeBinding, "inflate(...)");
                return new RemoveHolder(removeBinding, callback);
            }
            case 23: {
                LayoutInflater from24 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TitleBinding titleBinding = (TitleBinding) DataBindingUtil.inflate(from24, 2131558544, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleBinding, "inflate(...)");
                return new MarkedItemHolder(titleBinding, callback);
            }
            case 24: {
                LayoutInflater from25 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ViewAllBinding viewAllBinding = (ViewAllBinding) DataBindingUtil.inflate(from25, 2131558566, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewAllBinding, "inflate(...)");
                return new ViewAllHolder(viewAllBinding, callback);
            }
            case 25: {
                LayoutInflater from26 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                SavedSearchItemBinding2 savedSearchItemBinding2 = (SavedSearchItemBinding2) DataBindingUtil.inflate(from26, 2131558568, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(savedSearchItemBinding2, "inflate(...)");
                return new SavedSearchRowHolder(savedSearchItemBinding2, callback);
            }
            case 26: {
                // Plain inflation without DataBindingUtil, followed by a manual lookup of the
                // ComposeView child, the same check a generated view binding performs.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558539, viewGroup, false);
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, 2131362027);
                // A layout without that child fails here, with a NullPointerException naming the
                // missing resource, rather than later during bind.
                if (composeView == null) {
                    String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362027));
                    throw new NullPointerException(concat);
                }
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ComposeHolder(new ComposeViewBinding((ConstraintLayout) inflate, composeView));
            }
            case 27: {
                // Same lookup as type 26 on a different layout, but PromoHolder also receives the
                // callback.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558563, viewGroup, false);
                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(inflate2, 2131362027);
                if (composeView2 == null) {
                    String concat2 = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131362027));
                    throw new NullPointerException(concat2);
                }
                return new PromoHolder(new ComposeViewBinding((ConstraintLayout) inflate2, composeView2), callback);
            }
            // Any viewType outside 0 to 27 builds a SectionHeaderHolder, matching the default
            // branches of the other switches.
            default: {
                LayoutInflater from27 = LayoutInflater.from(viewGroup.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                LabelledItemBinding labelledItemBinding = (LabelledItemBinding) DataBindingUtil.inflate(from27, 2131558581, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(labelledItemBinding, "inflate(...)");
                return new SectionHeaderHolder(labelledItemBinding);
            }
        }
    }

    /**
     * Returns the layout id for this viewType. Each value equals the one createViewHolder inflates
     * for the same type, so a change in one switch has to be copied into the other.
     */
    @Override // app.recycler.AdapterDelegate
    public final int getLayoutId() {
        switch (this.viewType) {
            case 0:
                return 2131558577;
            case 1:
                return 2131558579;
            case 2:
                return 2131558578;
            case 3:
                return 2131558580;
            case 4:
                return 2131558588;
            case 5:
                return 2131558541;
            case 6:
                return 2131558549;
            case 7:
                return 2131558575;
            case 8:
                return 2131558534;
            case 9:
                return 2131558535;
            case 10:
                return 2131558543;
            case 11:
                return 2131558574;
            case 12:
                return 2131558582;
            case 13:
                return 2131558545;
            case 14:
                return 2131558551;
            case 15:
                return 2131558552;
            case 16:
                return 2131558554;
            case 17:
                return 2131558557;
            case 18:
                return 2131558555;
            case 19:
                return 2131558556;
            case 20:
                return 2131558553;
            case 21:
                return 2131558558;
            case 22:
                return 2131558542;
            case 23:
                return 2131558544;
            case 24:
                return 2131558566;
            case 25:
                return 2131558568;
            case 26:
                return 2131558539;
            case 27:
                return 2131558563;
            default:
                // Shared by every viewType outside 0 to 27, the same layout the default branch of
                // createViewHolder inflates.
                return 2131558581;
        }
    }
}
