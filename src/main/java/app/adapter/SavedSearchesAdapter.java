/*
 * Builds row lists for a BaseAdapter whose rendering delegates are fixed by the constructor as a
 * map from item class to delegate. The map covers settings rows wired to an ItemSelectionListener,
 * LibraryCard rows, or any map the caller gives. Each public build method turns domain data into a
 * new list and hands it to submitList in one call. buildItems mixes search results with promos and
 * disclaimers, buildSavedSearchItems gives a header plus one row per saved search, submit flattens
 * settings sections, and setItems passes a list straight through.
 */
package app.adapter;

import app.strings2.SearchStrings;
import app.strings2.CommonStringKey;

import app.recycler.BaseAdapter;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.database.entities.LibraryCard;

import app.dialog.DialogMessage;

import app.cards2.LocalizedStringsViewModel;
import app.cards2.Observer;

import app.library.adapters.ItemListAdapter;

import app.adapters.DelegateAdapter;

import app.settings.items.HeaderItem;
import app.settings.items.UserCardItem;
import app.settings.items.NavigationRowItem;
import app.settings.items.LogoutItem;
import app.settings.items.ItemConsumer;
import app.settings.items.ItemSelectionListener;
import app.settings.items.SettingsItem;
import app.settings.items.SettingsSection;
import app.settings.items.SettingsSectionType;

import com.selsanex.R;

import app.ui.screens.SavedSearchesHeaderItem;
import app.ui.screens.SavedSearchRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.search.SearchViewModel;

import app.library.support.HtmlUtils;
import app.library.support.StringFormatter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.search.ui.BibItem;
import app.search.ui.PromoItem;
import app.search.ui.PromoDisclaimerItem;

import kotlin.jvm.internal.Intrinsics;

public final class SavedSearchesAdapter extends BaseAdapter {
  public SavedSearchesAdapter(ItemSelectionListener listener) {
    // Settings mode: each of the three clickable row types gets its own ItemConsumer on the same
    // listener, while headers get no listener.
    super(MapsKt.mapOf(new Pair[] {new Pair(HeaderItem.class, new DelegateAdapter(0, HeaderItem.class)), new Pair(UserCardItem.class, new DelegateAdapter(UserCardItem.class, new ItemConsumer(listener, 1), 3)), new Pair(NavigationRowItem.class, new DelegateAdapter(NavigationRowItem.class, new ItemConsumer(listener, 2), 1)), new Pair(LogoutItem.class, new DelegateAdapter(LogoutItem.class, new ItemConsumer(listener, 0), 2))}));
  }

  public SavedSearchesAdapter(LocalizedStringsViewModel userSwitchViewModel, Observer clickListener) {
    super(MapsKt.mapOf(new Pair(LibraryCard.class, new ItemListAdapter(userSwitchViewModel, clickListener))));
    // The null check runs after super, so the view model has already been passed to
    // ItemListAdapter when the check fails.
    Intrinsics.checkNotNullParameter(userSwitchViewModel, "userSwitchViewModel");
  }

  /**
   * With 2 or fewer results, all results come first, then the first promo and one disclaimer if
   * any promo exists; 2 results and 3 promos give result, result, promo 0, disclaimer. With more
   * results, 8 results and 3 promos give results 0 and 1, promo 0, disclaimer, results 2 to 6,
   * promos 1 and 2, disclaimer, result 7. With 5 results, only promo 0 appears.
   */
  public void buildItems(List bibData, List promos, Pair promosDisclaimer) {
    Intrinsics.checkNotNullParameter(promosDisclaimer, "promosDisclaimer");
    ArrayList itemsList = new ArrayList();
    int i = 0;
    if (bibData.size() <= 2) {
      ArrayList itemBibData = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) bibData, 10));
      for (Object next : (Iterable) bibData) {
        itemBibData.add(new BibItem((SearchBibData) next, null, 6));
      }
      itemsList.addAll(itemBibData);
      if (!promos.isEmpty()) {
        String str = (String) promosDisclaimer.getFirst();
        Object obj = promosDisclaimer.getSecond();
        itemsList.add(new PromoItem((PromosModel) promos.get(0)));
        itemsList.add(new PromoDisclaimerItem(str, (DialogMessage) obj));
      }
    } else {
      // Promos go before the third result and, up to two more, before the eighth.
      for (Object next2 : (Iterable) bibData) {
        int i2 = i + 1;
        // i goes negative only after the counter overflows, which throwIndexOverflow reports by
        // throwing.
        if (i >= 0) {
          SearchBibData searchBibData = (SearchBibData) next2;
          if (i == 2) {
            String str2 = (String) promosDisclaimer.getFirst();
            Object obj2 = promosDisclaimer.getSecond();
            PromosModel promosModel = (PromosModel) CollectionsKt.getOrNull(promos, 0);
            if (promosModel != null) {
              // setPosition changes the caller's PromosModel, recording the loop index (2 here, 7
              // below) at which it was placed.
              promosModel.setPosition(2);
              itemsList.add(new PromoItem(promosModel));
            }
            if (CollectionsKt.getOrNull(promos, 0) != null) {
              itemsList.add(new PromoDisclaimerItem(str2, (DialogMessage) obj2));
            }
          } else if (i == 7) {
            String str3 = (String) promosDisclaimer.getFirst();
            Object obj3 = promosDisclaimer.getSecond();
            PromosModel promosModel2 = (PromosModel) CollectionsKt.getOrNull(promos, 1);
            if (promosModel2 != null) {
              promosModel2.setPosition(7);
              itemsList.add(new PromoItem(promosModel2));
            }
            PromosModel promosModel3 = (PromosModel) CollectionsKt.getOrNull(promos, 2);
            if (promosModel3 != null) {
              promosModel3.setPosition(7);
              itemsList.add(new PromoItem(promosModel3));
            }
            // One disclaimer covers both promos 1 and 2, and it depends only on promo 1 being
            // present.
            if (CollectionsKt.getOrNull(promos, 1) != null) {
              itemsList.add(new PromoDisclaimerItem(str3, (DialogMessage) obj3));
            }
          }
          // The result is added after its slot's promos, so the promos appear just before it.
          itemsList.add(new BibItem(searchBibData, null, 6));
          i = i2;
        } else {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
      }
    }
    submitList(itemsList);
  }

  /**
   * Builds a header row followed by one SavedSearchRow per saved search, in iteration order; an
   * empty list yields just the header.
   */
  public void buildSavedSearchItems(List savedSearches, SearchViewModel stringsDataSource) {
    Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
    ArrayList arrayList = new ArrayList();
    SearchStrings savedSearches2 = SearchStrings.SAVED_SEARCHES;
    String savedSearches3 = stringsDataSource.getStringForKey(savedSearches2.getKey());
    String[] objArr = new String[2];
    objArr[0] = stringsDataSource.getStringForKey(savedSearches2.getKey());
    objArr[1] = stringsDataSource.getStringForKey(CommonStringKey.HEADING_ROLE.getKey());
    // The heading text pairs the title with the heading-role string, combined by HtmlUtils.join.
    String headingText = HtmlUtils.join(ArraysKt.asList(objArr));
    String viewAllLabel = stringsDataSource.getStringForKey(CommonStringKey.VIEW_ALL.getKey());
    String viewAllContentDescription = stringsDataSource.getStringForKey(SearchStrings.VIEW_ALL_SAVED_SEARCHES.getKey());
    arrayList.add(new SavedSearchesHeaderItem(savedSearches3, headingText, viewAllLabel, viewAllContentDescription));
    Iterator it = savedSearches.iterator();
    while (true) {
      if (it.hasNext()) {
        SavedSearch next = (SavedSearch) it.next();
        Pair[] objArr2 = new Pair[1];
        objArr2[0] = new Pair("searchName", next.getName());
        // Each row heading fills the "searchName" placeholder of the keyword-search template with
        // that search's name.
        String headingText2 = StringFormatter.formatStringResource(stringsDataSource, SearchStrings.KEYWORD_SEARCH_NAME.getKey(), MapsKt.hashMapOf(objArr2));
        arrayList.add(new SavedSearchRow(next, headingText2));
      } else {
        // The loop ends only here, once the iterator is exhausted.
        submitList(arrayList);
        return;
      }
    }
  }

  public SavedSearchesAdapter(Map map) {
    super(map);
  }

  /** The rows to show (the web-content list hands its cards here). */
  public void setItems(List items) {
    submitList(items);
  }

  /**
   * The settings list's sections as rows (SettingsListTransform's variant 0): a row section gives
   * its header (tiny top padding for the first two sections, large after) and a navigation row per
   * item, the log-out section its button, the card section the first item's card when it has one.
   */
  public void submit(List<SettingsSection> sections) {
    ArrayList<Object> rows = new ArrayList<>();
    int index = 0;
    for (SettingsSection section : sections) {
      // index counts every section, log-out and card ones included, so a row section's header
      // padding follows its position among all sections; for example, a row section at index 2
      // gets mar_large.
      if (section.style == SettingsSectionType.LOGOUT) {
        // The section title fills both LogoutItem fields.
        rows.add(new LogoutItem(section.title, section.title));
      } else if (section.style == SettingsSectionType.CARD) {
        // first throws NoSuchElementException when a card section has no items, and a first item
        // without a user card adds no row.
        SettingsItem first = CollectionsKt.first(section.items);
        if (first.userCard != null) {
          rows.add(new UserCardItem(first.userCard));
        }
      } else {
        rows.add(new HeaderItem(section.title, index > 1 ? R.dimen.mar_large : R.dimen.mar_tiny, section.title));
        for (SettingsItem item : section.items) {
          // The item title fills both of the first two fields.
          rows.add(new NavigationRowItem(item.title, item.title, item.navigationType));
        }
      }
      index++;
    }
    submitList(rows);
  }
}
