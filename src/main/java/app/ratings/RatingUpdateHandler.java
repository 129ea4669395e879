/*
 * Function1 callback for the rating bottom sheet; the index given to its constructor picks the
 * branch that invoke runs on its argument, and invoke returns Unit. Index 0 sorts a rating list
 * into the adapter. Index 1 writes the current item's title and author into the message view.
 * Indexes 2, 4 and 6 select a RatingModel and report it to the dismiss listener. Index 3, index 5
 * and any other index show a non-empty string as an error snackbar and otherwise call e0().
 */
package app.ratings;

import androidx.lifecycle.C_2;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;

import app.adapter.SavedSearchesAdapter;
import app.adapter.SortComparator;

import app.ui.binding.ButtonRecyclerBinding;

import app.library.support.StringFormatter;

import app.strings2.BibStringKey;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

public final class RatingUpdateHandler implements Function1 {
    public final int caseIndex;
    public final RatingBottomSheetFragment fragment;

    public RatingUpdateHandler(RatingBottomSheetFragment ratingBottomSheetFragment, int i) {
        this.caseIndex = i;
        this.fragment = ratingBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RatingBottomSheetFragment ratingBottomSheetFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                // checkNotNull throws on a null list. The sorted copy, ordered by
                // SortComparator(22), is passed to the adapter's o and then d is called.
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                List sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new SortComparator(22));
                // Reading ratingAdapter throws UninitializedPropertyAccessException until the
                // fragment sets it.
                SavedSearchesAdapter savedSearchesAdapter = ratingBottomSheetFragment.ratingAdapter;
                if (savedSearchesAdapter != null) {
                    savedSearchesAdapter.o(sorted);
                    savedSearchesAdapter.d();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingAdapter");
                    throw null;
                }
            case 1:
                // The argument is not read. The text is built from the view model's current
                // shelfRowItem, which is read afresh for each field.
                ShelfRowItem shelfRowItem = (ShelfRowItem) obj;
                ButtonRecyclerBinding buttonRecyclerBinding = ratingBottomSheetFragment.binding;
                String authorString = null;
                if (buttonRecyclerBinding != null) {
                    RatingsViewModel viewModel = ratingBottomSheetFragment.getViewModel();
                    C_2 rowItemData = viewModel.shelfRowItem;
                    ShelfRowItem shelfRowItem2 = (ShelfRowItem) rowItemData.d();
                    if (shelfRowItem2 != null) {
                        ShelfItem shelfItem = shelfRowItem2.getShelfItem();
                        if (shelfItem != null) {
                            authorString = shelfItem.getAuthorString();
                        }
                    }
                    String str = "";
                    // A null or empty author gives the title alone, or empty text when the title
                    // is missing too.
                    if (authorString != null && authorString.length() != 0) {
                        ShelfRowItem shelfRowItem3 = (ShelfRowItem) rowItemData.d();
                        ShelfItem shelfItem2;
                        String title;
                        if (shelfRowItem3 == null || (shelfItem2 = shelfRowItem3.getShelfItem()) == null
                                || (title = shelfItem2.getTitle()) == null) {
                            title = "";
                        }
                        String key = BibStringKey.BIB_AUTHOR_ACCESSIBILITY_KEY.getKey();
                        ShelfRowItem shelfRowItem4 = (ShelfRowItem) rowItemData.d();
                        if (shelfRowItem4 != null) {
                            ShelfItem shelfItem3 = shelfRowItem4.getShelfItem();
                            if (shelfItem3 != null) {
                                String author = shelfItem3.getAuthorString();
                                if (author != null) {
                                    str = author;
                                }
                            }
                        }
                        HashMap map = kotlin.collections.MapsKt.hashMapOf(new Pair("author", str));
                        // The text is the title, a space, then BIB_AUTHOR_ACCESSIBILITY_KEY
                        // formatted with an "author" entry. For example, title "Dune" gives "Dune
                        // " followed by the formatted author string. A missing title still leaves
                        // the leading space.
                        str = title + " " + StringFormatter.format(viewModel.stringsDataSource, key, map);
                    } else {
                        ShelfRowItem shelfRowItem5 = (ShelfRowItem) rowItemData.d();
                        if (shelfRowItem5 != null) {
                            ShelfItem shelfItem4 = shelfRowItem5.getShelfItem();
                            if (shelfItem4 != null) {
                                String title2 = shelfItem4.getTitle();
                                if (title2 != null) {
                                    str = title2;
                                }
                            }
                        }
                    }
                    buttonRecyclerBinding.messageView.setText(str);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                RatingModel ratingModel = (RatingModel) obj;
                // clearSelection runs before selectRating, then the listener, if set, receives the
                // same model through onRate. A null model fails checkNotNull after the selection
                // has already been cleared.
                ratingBottomSheetFragment.getViewModel().clearSelection();
                RatingsViewModel viewModel2 = ratingBottomSheetFragment.getViewModel();
                Intrinsics.checkNotNull(ratingModel);
                viewModel2.selectRating(ratingModel);
                RatingListener ratingListener = ratingBottomSheetFragment.dismissListener;
                if (ratingListener != null) {
                    ratingListener.onRate(ratingModel);
                    break;
                }
                break;
            case 3:
                String str2 = (String) obj;
                Intrinsics.checkNotNull(str2);
                // An empty message calls e0() instead of showing a snackbar, and a null message
                // throws at checkNotNull.
                if (str2.length() != 0) {
                    RatingBottomSheetFragment.showErrorSnackbar(ratingBottomSheetFragment, str2);
                    break;
                } else {
                    ratingBottomSheetFragment.e0();
                    break;
                }
            case 4:
                // Same steps as index 2.
                RatingModel ratingModel2 = (RatingModel) obj;
                ratingBottomSheetFragment.getViewModel().clearSelection();
                RatingsViewModel viewModel3 = ratingBottomSheetFragment.getViewModel();
                Intrinsics.checkNotNull(ratingModel2);
                viewModel3.selectRating(ratingModel2);
                RatingListener ratingListener2 = ratingBottomSheetFragment.dismissListener;
                if (ratingListener2 != null) {
                    ratingListener2.onRate(ratingModel2);
                    break;
                }
                break;
            case 5:
                // Same handling as index 3.
                String str3 = (String) obj;
                Intrinsics.checkNotNull(str3);
                if (str3.length() != 0) {
                    RatingBottomSheetFragment.showErrorSnackbar(ratingBottomSheetFragment, str3);
                    break;
                } else {
                    ratingBottomSheetFragment.e0();
                    break;
                }
            case 6:
                // Same steps as index 2.
                RatingModel ratingModel3 = (RatingModel) obj;
                ratingBottomSheetFragment.getViewModel().clearSelection();
                RatingsViewModel viewModel4 = ratingBottomSheetFragment.getViewModel();
                Intrinsics.checkNotNull(ratingModel3);
                viewModel4.selectRating(ratingModel3);
                RatingListener ratingListener3 = ratingBottomSheetFragment.dismissListener;
                if (ratingListener3 != null) {
                    ratingListener3.onRate(ratingModel3);
                    break;
                }
                break;
            default:
                // Same handling as index 3, for every index other than 0 to 6.
                String str4 = (String) obj;
                Intrinsics.checkNotNull(str4);
                if (str4.length() != 0) {
                    RatingBottomSheetFragment.showErrorSnackbar(ratingBottomSheetFragment, str4);
                    break;
                } else {
                    ratingBottomSheetFragment.e0();
                    break;
                }
        }
        return unit;
    }
}
