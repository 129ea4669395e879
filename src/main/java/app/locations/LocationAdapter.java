/*
 * Drives four different RecyclerView lists from one adapter class, with the constructor used
 * fixing kind and the types of owner and items. Kind 0 shows branches a user can pick inside a
 * BindingViewModelFragment, kind 1 shows numbered preferred locations with an actions button, kind
 * 2 shows search suggestions through data binding, and kind 3 shows app switcher names.
 * onCreateViewHolder and onBindViewHolder branch on the same kind, so the holder each bind casts
 * to is the one created for that kind, and items holds BranchData, Suggestion or String values to
 * match.
 */
package app.locations;

import app.strings2.LocationStrings;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.ui.binding.SuggestionBaseBinding;
import app.ui.binding.SuggestionItemBinding;

import app.library.support.ViewUtilsKt2;
import app.ui.webview.ViewUtilsKt;
import app.library.AccessibilityRole;

import com.selsanex.R;
import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.Suggestion;
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.adapter.GreySpan;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import app.util.StringUtils;

import items.LocationItemBinding;

import search.SuggestionViewHolder;

import app.switcher.AppSwitcherRowBinding;
import app.switcher.AppSwitcherViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.Collection;
import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The screen that created the adapter; bind code casts it back to that type to reach its view
     * model or handlers.
     */
    public final Object owner;
    public final int kind;
    /**
     * Kind 2 starts with Kotlin's EmptyList, so it shows no rows until another list is assigned
     * here.
     */
    public List items;

    public LocationAdapter(BindingViewModelFragment bindingViewModelFragment, List list) {
        this.kind = 0;
        // A null list fails here with Kotlin's null-parameter check, before owner and items are
        // set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "locationList");
        this.owner = bindingViewModelFragment;
        this.items = list;
    }

    public LocationAdapter(PreferredLocationsFragment preferredLocationsFragment, List list) {
        this.kind = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "locationList");
        this.owner = preferredLocationsFragment;
        this.items = list;
    }

    public LocationAdapter(AppSwitcherActivity appSwitcherActivity, List list) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "listItems");
        this.owner = appSwitcherActivity;
        this.items = list;
    }

    public LocationAdapter(SearchFragment searchFragment) {
        this.kind = 2;
        this.owner = searchFragment;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the size of items; the cases differ only in how the list is cast.
        switch (this.kind) {
            case 0:
                return ((Collection) this.items).size();
            case 1:
                return ((Collection) this.items).size();
            case 2:
                return this.items.size();
            default:
                return ((Collection) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                BranchViewHolder branchViewHolder = (BranchViewHolder) holder;
                BranchData branchData = (BranchData) this.items.get(position);
                LocationItemBinding itemBinding = branchViewHolder.binding;
                ((TextView) itemBinding.positionText).setVisibility(8);
                TextView textView = (TextView) itemBinding.nameText;
                String name = branchData.getName();
                if (name == null) {
                    // A null name shows as empty text rather than failing.
                    name = "";
                }
                ViewUtilsKt.setTextAndDescription(textView, name, null);
                TextView textView2 = (TextView) itemBinding.addressText;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the address line shows only
                // for a non-blank address; a null address still gets empty text.
                textView2.setVisibility(StringUtils.isNotBlank(branchData.getAddress()) ? 0 : 8);
                String address = branchData.getAddress();
                ViewUtilsKt.setTextAndDescription(textView2, address != null ? address : "", null);
                ((ImageButton) itemBinding.actionButton).setVisibility(8);
                ConstraintLayout constraintLayout = (ConstraintLayout) itemBinding.itemLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintLayout);
                BindingViewModelFragment bindingViewModelFragment = (BindingViewModelFragment) this.owner;
                // The row is announced as a button, and a click hands the fragment and this branch
                // to FieldPresence kind 0.
                ViewUtilsKt.setButtonRole(constraintLayout, AccessibilityRole.BUTTON, bindingViewModelFragment.getViewModel());
                ViewUtilsKt.setOnClickHandler(constraintLayout, new FieldPresence(0, bindingViewModelFragment, branchData));
                return;
            case 1:
                PreferredLocationViewHolder preferredLocationViewHolder = (PreferredLocationViewHolder) holder;
                BranchData branchData2 = (BranchData) this.items.get(position);
                LocationItemBinding itemBinding2 = preferredLocationViewHolder.binding;
                TextView textView3 = (TextView) itemBinding2.positionText;
                // The label is the holder's absolute adapter position plus one and a dot, so the
                // row at position 2 shows 3.
                ViewUtilsKt.setTextAndDescription(textView3, preferredLocationViewHolder.getAbsoluteAdapterPosition() + 1 + ".", null);
                TextView textView4 = (TextView) itemBinding2.nameText;
                String name2 = branchData2.getName();
                if (name2 == null) {
                    name2 = "";
                }
                ViewUtilsKt.setTextAndDescription(textView4, name2, null);
                TextView textView5 = (TextView) itemBinding2.addressText;
                // Here visibility comes from ViewUtilsKt.visibilityOf instead of the literal
                // constants used in kind 0.
                textView5.setVisibility(ViewUtilsKt.visibilityOf(StringUtils.isNotBlank(branchData2.getAddress())));
                String address2 = branchData2.getAddress();
                ViewUtilsKt.setTextAndDescription(textView5, address2 != null ? address2 : "", null);
                PreferredLocationsFragment preferredLocationsFragment = (PreferredLocationsFragment) this.owner;
                // The actions button gets its content description from the view model's string for
                // PREFERRED_LOCATIONS_ACTIONS, and its click goes to NavigationTarget kind 0 with
                // the button and branch.
                String actionsLabel = preferredLocationsFragment.getPreferredLocationsViewModel().getStringForKey(LocationStrings.PREFERRED_LOCATIONS_ACTIONS.getKey());
                ImageButton imageButton = (ImageButton) itemBinding2.actionButton;
                imageButton.setContentDescription(actionsLabel);
                ViewUtilsKt2.postDimensionToParent(imageButton);
                ViewUtilsKt.setOnClickHandler(imageButton, new NavigationTarget(preferredLocationsFragment, imageButton, branchData2, 0));
                return;
            case 2:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                Suggestion suggestion = (Suggestion) this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suggestion, "suggestion");
                SuggestionBaseBinding suggestionBaseBinding = suggestionViewHolder.binding;
                SuggestionItemBinding suggestionItemBinding = (SuggestionItemBinding) suggestionBaseBinding;
                // Each property set on the binding marks its own dirty bit under the binding's
                // lock, then notifies and requests a rebind.
                suggestionItemBinding.mSuggestion = suggestion;
                synchronized (suggestionItemBinding) {
                    suggestionItemBinding.mDirtyFlags |= 1L;
                }
                suggestionItemBinding.notifyPropertyChanged(79);
                suggestionItemBinding.requestRebind();
                TextView titleView = suggestionBaseBinding.titleView;
                // marks the overlapping range of the suggestion text with a span
                SpannableStringBuilder builder = new SpannableStringBuilder(suggestion.getText());
                Number overlapStart = suggestion.getOverlapStart();
                // The span is added only when both overlap start and end are present; flag 18 is
                // SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge would join it. For
                // example, text Paris with overlap 0 to 3 marks Par.
                if (overlapStart != null) {
                    int start = overlapStart.intValue();
                    Number overlapEnd = suggestion.getOverlapEnd();
                    if (overlapEnd != null) {
                        int end = overlapEnd.intValue();
                        builder.setSpan(new GreySpan(""), start, end, 18);
                    }
                }
                titleView.setText(builder);
                SearchFragment searchFragment = suggestionViewHolder.fragment;
                SuggestionItemBinding suggestionItemBinding2 = (SuggestionItemBinding) suggestionBaseBinding;
                suggestionItemBinding2.mFragment = searchFragment;
                synchronized (suggestionItemBinding2) {
                    suggestionItemBinding2.mDirtyFlags |= 2L;
                }
                suggestionItemBinding2.notifyPropertyChanged(78);
                suggestionItemBinding2.requestRebind();
                // Pending bindings run now, so the row's bound values are applied at once rather
                // than on the next frame.
                suggestionBaseBinding.executePendingBindings();
                return;
            default:
                AppSwitcherViewHolder appSwitcherViewHolder = (AppSwitcherViewHolder) holder;
                String str = (String) this.items.get(position);
                // Each app switcher row shows one string from items.
                AppSwitcherRowBinding switcherBinding = appSwitcherViewHolder.binding;
                ((TextView) switcherBinding.text).setText(str);
                LinearLayout root = (LinearLayout) switcherBinding.root;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The app switcher's row role (kind 7) of the merged SearchFragmentCallback: a tap chooses the library.
                ViewUtilsKt.setOnClickHandler(root, view -> {
                    ((AppSwitcherActivity) this.owner).selectLibrary(str);
                    return Unit.INSTANCE;
                });
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 inflate the same location row layout but wrap it in different
                // holder classes, which the bind casts rely on.
                LocationItemBinding branchBinding = LocationItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new BranchViewHolder(branchBinding);
            case 1:
                LocationItemBinding preferredBinding = LocationItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new PreferredLocationViewHolder(preferredBinding);
            case 2:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int classInit = SuggestionBaseBinding.NO_FLAGS;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // The suggestion row is inflated without a parent and not attached; the holder
                // also keeps the SearchFragment owner.
                SuggestionBaseBinding suggestionBaseBinding = (SuggestionBaseBinding) DataBindingUtil.inflate(from, R.layout.suggestion_item, null, false, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suggestionBaseBinding, "inflate(...)");
                return new SuggestionViewHolder(suggestionBaseBinding, (SearchFragment) this.owner);
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_switcher_dialog, viewGroup, false);
                // The row is bound by hand: a missing text view throws a NullPointerException
                // naming the resource ID instead of returning a holder.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                if (textView != null) {
                    return new AppSwitcherViewHolder(new AppSwitcherRowBinding((LinearLayout) inflate, textView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text)));
        }
    }
}
