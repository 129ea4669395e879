/*
 * Each instance holds an owner and an item whose real types depend on kind, and onClick casts both
 * to those types. Kind 0 moves the feeling selection to the clicked option; kind 1 forwards the
 * click, then calls select(1); kind 2 adds the current user to a stored set and hides a card; kind
 * 3 opens a shelf item sheet. Kinds 4 to 7 and the default hand the item, or a BibItem built from
 * it, to the holder's callback when one is set. A kind paired with the wrong owner or item type
 * fails with ClassCastException at click time.
 */
package app.feedback;

import kotlin.collections.CollectionsKt;
import adapters.ItemClickCallback;

import bib.BibItem;

import app.ui.binding.SearchResultBinding2;

import app.branch.location.ContactItems;
import app.branch.location.OtherInformationItems;

import branchui.ImageViewHolder;
import branchui.TwoLineTextHolder;

import cards.CardBinding;

import categories.SearchCategoryHolder;

import clicks.ClickListener;


import app.holder.HoursPresenter;

import app.home.HomeSectionHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import savedsearches.SavedSearchRowHolder;
import app.ui.screens.SavedSearchRow;

import searchresults.SearchBibHolder;

import selection.Selector;
import selection.SelectorImpl;

import app.credentials.SharedPreferenceStorage;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.F_2;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.SearchCategory;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Shared click listener; kind selects which owner and item types are used.
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public MultiClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.owner;
                // A null view model makes the click do nothing.
                if (feedbackViewModel != null) {
                    FeedbackFeelingOption feedbackFeelingOption = (FeedbackFeelingOption) this.item;
                    F_2 mutableLiveData = feedbackViewModel.feelingOptions;
                    // The list from d() is rebuilt, with isSelected true only for options whose id
                    // equals the clicked one, and the new list, or null when d() gives null, goes
                    // to j(). Example: ids a, b, c with b clicked give false, true, false.
                    List options = (List) mutableLiveData.d();
                    ArrayList arrayList = null;
                    if (options != null) {
                        Iterable iterable = (Iterable) options;
                        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        // Options are immutable, so each one is copied with its new flag, and new
                        // values let the differ see which rows changed.
                        for (FeedbackFeelingOption option : (Iterable<FeedbackFeelingOption>) iterable) {
                            boolean isSelected = option.id.equals(feedbackFeelingOption.id);
                            String str = option.id;
                            String str2 = option.title;
                            Intrinsics.checkNotNullParameter(str2, "title");
                            arrayList2.add(new FeedbackFeelingOption(str, str2, isSelected));
                        }
                        arrayList = arrayList2;
                    }
                    mutableLiveData.j(arrayList);
                    return;
                }
                return;
            case 1:
                Selector selector = (SelectorImpl) this.owner;
                ((ClickListener) this.item).onClick(view);
                selector.select(1);
                return;
            case 2:
                SharedPreferenceStorage sharedPreferenceStorage = ((HomeFragment) this.owner).getSharedPreferenceStorage();
                KProperty[] properties = SharedPreferenceStorage.properties;
                // The same property, entry 27 of SharedPreferenceStorage.properties, is passed to
                // both getValue and setValue on hiddenDisclaimerForUsersListProp.
                KProperty property = properties[27];
                HoursPresenter key = sharedPreferenceStorage.hiddenDisclaimerForUsersListProp;
                Set set = (Set) key.getValue(sharedPreferenceStorage, property);
                // A missing stored set starts as an empty LinkedHashSet. The current user id is
                // added to a mutable copy, where a repeat adds nothing, and a read-only copy is
                // written back.
                Set userIds = set != null ? CollectionsKt.toMutableSet(set) : new LinkedHashSet<>();
                userIds.add(sharedPreferenceStorage.getCurrentUserId());
                Set updatedUserIds = CollectionsKt.toSet(userIds);
                key.setValue(sharedPreferenceStorage, properties[27], updatedUserIds);
                ((CardView) ((CardBinding) this.item).root).setVisibility(8);
                return;
            case 3:
                ((HomeSectionHolder) this.owner).showShelfItemSheet((ShelfRowItem) this.item);
                return;
            case 4:
                ItemClickCallback callback = (ItemClickCallback) ((TwoLineTextHolder) this.owner).callback;
                // Here and in the cases below, a holder with no callback set ignores the click.
                if (callback != null) {
                    callback.onItemClick((ContactItems) this.item);
                }
                return;
            case 5:
                ItemClickCallback imageCallback = (ItemClickCallback) ((ImageViewHolder) this.owner).callback;
                if (imageCallback != null) {
                    imageCallback.onItemClick((OtherInformationItems) this.item);
                }
                return;
            case 6:
                ItemClickCallback savedSearchCallback = (ItemClickCallback) ((SavedSearchRowHolder) this.owner).callback;
                if (savedSearchCallback != null) {
                    savedSearchCallback.onItemClick((SavedSearchRow) this.item);
                }
                return;
            case 7:
                ItemClickCallback categoryCallback = ((SearchCategoryHolder) this.owner).callback;
                if (categoryCallback != null) {
                    categoryCallback.onItemClick((SearchCategory) this.item);
                }
                return;
            default:
                ItemClickCallback callback2 = ((SearchBibHolder) this.owner).callback;
                if (callback2 != null) {
                    SearchBibData bibData = ((SearchResultBinding2) this.item).bibData;
                    // A binding with null bibData ignores the click; otherwise the search data is
                    // wrapped in a BibItem for the callback.
                    if (bibData != null) {
                        callback2.onItemClick(new BibItem(bibData, null, 6));
                    }
                }
                return;
        }
    }
}
