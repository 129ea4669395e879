/*
 * Names the Firebase Remote Config boolean parameters behind remote-controlled features.
 * LibraryFeatureChecker passes getKey() to getBoolean.
 */
package app.config;


import kotlin.enums.EnumEntries;

public enum FeatureFlag2 {
  HOME_SCREEN_LIST_SWAP("homeScreenListsSwapEnabled"),
  MULTIPLE_ACCOUNTS("isMultipleAccountsEnabled"),
  HOME_CUSTOMIZATION("isHomeCustomizationEnabled"),
  RATE_SHELVES("isRatingEnabled"),
  MULTI_ACCOUNT_FOR_SELF_CHECKOUT("isMultiAccountForSelfCheckoutEnabled"),
  SEARCH_AND_BROWSE("isSearchAndBrowseEnabled"),
  MY_EVENTS("isMyEventsEnabled"),
  EXPLORE_FILTERS("isExploreFiltersEnabled"),
  PERSONALIZED_PROMOS("isPersonalizedPromosEnabled");

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  private final String key;

  /**
   * The string is the exact remote parameter name, so changing it changes which remote value a
   * flag reads.
   */
  FeatureFlag2(String str) {
    this.key = str;
  }

  public final String getKey() {
    return this.key;
  }
}
