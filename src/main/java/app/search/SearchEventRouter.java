/*
 * Turns a tapped search list entry into navigation or an action sheet for the fragment it was
 * built with. handleEvent branches on the item type. A bib item either opens title details or,
 * when marked as an action and carrying availability data, shows an ItemActionSheet. A promo item
 * logs an analytics event, puts the search view model into bib mode and then opens the promo's
 * link, either through ConnectivityHelper or in a web content fragment. Items of any other type
 * are ignored.
 */
package app.search;

import kotlin.collections.MapsKt;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selsanex.core.datamodels.AnalyticsActionEventOn;
import com.selsanex.core.datamodels.AnalyticsCard;
import com.selsanex.core.datamodels.AnalyticsPromos;
import com.selsanex.core.datamodels.AnalyticsScreenName;
import com.selsanex.core.datamodels.AnalyticsUIContainer;
import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.UIComponentType;
import com.selsanex.core.datamodels.UIContainerType;
import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import app.account.AnalyticsViewModel;
import app.itemaction.ItemActionSheet;
import app.library.ObjectHolder;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.library.support.SearchListItem;
import app.search.ui.BibItem;
import app.search.ui.PromoItem;
import app.strings2.AnalyticsMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SearchEventRouter {
    public final SearchFragment fragment;

    public SearchEventRouter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void handleEvent(SearchListItem listItem) {
        // Shared empty fallback: it replaces a null bib id and, later, a null promo action URL.
        String str = "";
        if (listItem instanceof BibItem) {
            BibItem bibItem = (BibItem) listItem;
            if (!bibItem.isAction) {
                // A non-action tap prefers the availability format's brief info id and metadata,
                // and falls back to the bib data's id and title only when there is no format; in
                // both paths a null id becomes the empty string.
                if (bibItem.bibAvailabilityFormat != null) {
                    SearchFragment searchFragment = this.fragment;
                    BibAvailabilityFormat bibAvailabilityFormat = bibItem.bibAvailabilityFormat;
                    String briefInfoId = bibAvailabilityFormat.getBriefInfoId();
                    if (briefInfoId == null) {
                        briefInfoId = "";
                    }
                    searchFragment.navigateToTitleDetails(briefInfoId, bibAvailabilityFormat.getMetadata());
                    return;
                }
                SearchBibData searchBibData = bibItem.searchBibData;
                String id = searchBibData.getId();
                if (id != null) {
                    str = id;
                }
                this.fragment.navigateToTitleDetails(str, searchBibData.getTitle());
                return;
            }
            // An action tap opens the sheet only when availability data exists; without it, the
            // tap does nothing.
            if (bibItem.bibAvailabilityFormat != null) {
                SearchBibData searchBibData2 = bibItem.searchBibData;
                AnalyticsViewModel analyticsViewModel = this.fragment.getAnalyticsViewModel();
                boolean searchPending = this.fragment.getSearchViewModel().isSearchPending;
                ItemActionSheet sheet = new ItemActionSheet();
                Bundle bundle = new Bundle();
                // Both parcelables go into the sheet's argument bundle under the keys bibData and
                // availabilityData, while the view model and the pending flag are set directly as
                // fields.
                bundle.putParcelable("bibData", searchBibData2);
                bundle.putParcelable("availabilityData", bibItem.bibAvailabilityFormat);
                sheet.setArguments(bundle);
                sheet.analyticsViewModel = analyticsViewModel;
                sheet.isSearchPending = searchPending;
                // Selections come back through a fragment callback of kind 18; the dismiss and
                // cancel handlers stay unset, and the sheet is shown in the fragment's child
                // fragment manager.
                sheet.onActionSelected = new SearchFragmentCallback(this.fragment, 18);
                sheet.onDismissed = null;
                sheet.isStandalone = false;
                sheet.onCancelled = null;
                sheet.show(this.fragment.getChildFragmentManager(), null);
                return;
            }
            return;
        }
        if (listItem instanceof PromoItem) {
            PromoItem promoItem = (PromoItem) listItem;
            AnalyticsViewModel analyticsViewModel2 = this.fragment.getAnalyticsViewModel();
            AnalyticsScreenName analyticsScreenName = AnalyticsScreenName.SEARCH;
            PromosModel promosModel = promoItem.promosModel;
            AnalyticsPromos analyticsPromos = new AnalyticsPromos(promosModel.getRecommendationType());
            // The promo's position is passed in string form, so position 2 is logged as "2".
            AnalyticsUIContainer analyticsUIContainer = AnalyticsMapper.toAnalyticsUIContainer$default(UIContainerType.CARD, "personalized-promos", UIComponentType.LINK_CARD, null, String.valueOf(promosModel.getPosition()), 8);
            AnalyticsCard analyticsCard = new AnalyticsCard(promosModel.getId(), promosModel.getContentType(), promosModel.getTitle());
            ObjectHolder objectHolder = analyticsViewModel2.timerService;
            Long value = objectHolder.value;
            Long currentValue;
            String count;
            // A missing or zero value is reported as "1"
            if ((value == null || value.longValue() != 0L) && (currentValue = objectHolder.value) != null) {
                // Any other stored value, such as 5, is passed as its decimal string "5".
                count = String.valueOf(currentValue);
            } else {
                count = "1";
            }
            analyticsViewModel2.logEvent(AnalyticsMapper.toAnalyticsEvent$default(AnalyticsActionEventOn.PROMOS, analyticsViewModel2.getProduct(), analyticsViewModel2.getOrganization(), analyticsUIContainer, null, null, null, analyticsCard, analyticsPromos, null, null, analyticsViewModel2.previousScreen, analyticsScreenName, analyticsViewModel2.sessionId, analyticsViewModel2.preferences, count, 3696));
            // These flags and the bib search mode are set before either navigation path below, so
            // the fragment holds them whichever way the promo opens.
            this.fragment.searchRequested = true;
            this.fragment.getSearchViewModel().navigatedFrom = NavigatedFrom.OTHER;
            this.fragment.getSearchViewModel().setSearchMode(SearchSection.BIB);
            // Only the content type online_resources opens the URL through ConnectivityHelper and
            // returns; a null URL is passed as the empty string.
            if (Intrinsics.areEqual(promosModel.getContentType(), "online_resources")) {
                FragmentActivity activity = this.fragment.requireActivity();
                String actionUrl = promosModel.getActionUrl();
                ConnectivityHelper.openUrl(activity, actionUrl == null ? "" : actionUrl);
                return;
            }
            NavigationFlow navigationFlow = NavigationFlow.WEB_CONTENT;
            // Every other content type opens a web content fragment titled with the localized
            // content type, whose single url argument holds the action URL or the empty string.
            String title = this.fragment.getSearchViewModel().localize(promosModel.getContentType());
            String actionUrl = promosModel.getActionUrl();
            if (actionUrl != null) {
                str = actionUrl;
            }
            Pair pair = new Pair("url", str);
            Arguments arguments = new Arguments();
            arguments.hashMap = MapsKt.hashMapOf(pair);
            Presenter presenter = Presenter.SEARCH;
            // The new fragment is created for the SEARCH presenter and passed to applyFragmentTag
            // together with this fragment.
            FragmentUtilsKt.applyFragmentTag(this.fragment, ButtonBindingAdapters.createFragment(arguments, presenter, navigationFlow, title));
        }
    }
}
