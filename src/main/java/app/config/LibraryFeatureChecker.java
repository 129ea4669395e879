/*
 * Answers feature-gate questions from library gateway and parent consortium data held in
 * SharedPreferenceStorage, from Firebase Remote Config booleans, and from the device's NFC
 * support. isEnabled switches on the FeatureFlag and re-reads stored data on each call. A missing
 * record gives the flag's default, which is false except for custom location URLs. Every remote
 * read calls ensureInitialized first. The same remote config also supplies the GA4 credential
 * pairs and the search-category JSON, which is parsed with Gson.
 */
package app.config;

import android.content.Context;

import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.CategoryType;
import com.selsanex.core.datamodels.Checkout;
import com.selsanex.core.datamodels.CheckoutAccessPolicy;
import com.selsanex.core.datamodels.CheckoutReadMethod;
import com.selsanex.core.datamodels.CheckoutSettings;
import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.datamodels.Role;
import com.selsanex.core.datamodels.SearchCategoryModel;
import com.google.gson.GsonBuilder;

import java.util.Iterator;
import java.util.List;

import app.credentials.SharedPreferenceStorage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.NoWhenBranchMatchedException;

public final class LibraryFeatureChecker implements FeatureFlagProvider {

  /**
   * Source of gateway data, consortium data and current user roles; the checks read it fresh each
   * time instead of keeping copies.
   */
  public final SharedPreferenceStorage preferences;
  public final Context context;
  /**
   * Not null-checked in the constructor, unlike the other two fields; every remote-backed flag,
   * GA4 call and search-category call dereferences it.
   */
  public final FirebaseRemoteConfig remoteConfig;

  public LibraryFeatureChecker(SharedPreferenceStorage sharedPreferenceStorage, Context context, FirebaseRemoteConfig remoteConfig) {
    Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
    Intrinsics.checkNotNullParameter(context, "context");
    this.preferences = sharedPreferenceStorage;
    this.context = context;
    this.remoteConfig = remoteConfig;
  }

  // ─── Feature gate checks ───────────────────────────────────────────────────

  @Override
  public boolean isEnabled(FeatureFlag feature) {
    // Several FeatureFlag constants share one case below, so those flags always give the same
    // answer.
    Intrinsics.checkNotNullParameter(feature, "feature");
    switch (feature) {

      case SUGGESTED_PURCHASES:
        LibraryInformation libraryInformation = this.preferences.getLibraryGatewayData();
        // No stored gateway data means the feature is off.
        return libraryInformation != null ? libraryInformation.isSuggestedPurchasesEnabled() : false;

      case ACCOUNT_MESSAGES:
      case SYSTEM_MESSAGES:
        LibraryInformation libraryInformation2 = this.preferences.getLibraryGatewayData();
        return libraryInformation2 != null ? libraryInformation2.isAccountMessagesEnabled() : false;

      case BORROWING_HISTORY:
        LibraryInformation libraryInformation3 = this.preferences.getLibraryGatewayData();
        return libraryInformation3 != null ? libraryInformation3.isBorrowingHistoryEnabled() : false;

      case INTERLIBRARY_LOANS:
        LibraryInformation libraryInformation4 = this.preferences.getLibraryGatewayData();
        return libraryInformation4 != null ? libraryInformation4.isInterlibraryLoansEnabled() : false;

      case MULTIPLE_PICKUP_LOCATIONS:
      case PREFERRED_LOCATIONS_DISPLAY:
      case PREFERRED_LOCATIONS_EDIT:
        LibraryInformation libraryInformation5 = this.preferences.getLibraryGatewayData();
        // These three flags are on only when the library has two or more branches. A null list
        // counts as empty, so missing data gives false; one branch also gives false.
        List<BranchData> branchList = libraryInformation5 != null ? libraryInformation5.getBranchList() : null;
        if (branchList == null) {
          branchList = (List) EmptyList.INSTANCE;
        }
        return branchList.size() > 1;

      case CUSTOM_PICKUP_LOCATION:
        LibraryInformation libraryInformation6 = this.preferences.getLibraryGatewayData();
        List<BranchData> branchList2 = libraryInformation6 != null ? libraryInformation6.getBranchList() : null;
        if (branchList2 == null) {
          branchList2 = (List) EmptyList.INSTANCE;
        }
        // A custom pickup location needs more than one branch and hasHomeBranchAsPickupLocation
        // false. If the second read of gateway data is null, the result is true.
        if (branchList2.size() > 1) {
          LibraryInformation libraryInformation7 = this.preferences.getLibraryGatewayData();
          if (libraryInformation7 != null ? !libraryInformation7.getHasHomeBranchAsPickupLocation() : true) {
            return true;
          }
        }
        return false;

      case SELF_CHECKOUT:
        LibraryInformation libraryInformation8 = this.preferences.getLibraryGatewayData();
        Checkout checkout = libraryInformation8 != null ? libraryInformation8.getCheckout() : null;
        CheckoutSettings checkoutSettings = checkout != null ? checkout.getCheckoutSettings() : null;
        // Self-checkout requires BARCODE as the item read method. The access policy, mapped
        // through MessageSchema.checkoutAccessPolicyMapping, then decides. Value 1, a null policy
        // (-1) and unlisted values give false. Values 2 and 3 give true. Value 4 allows only users
        // with a staff or admin role.
        if ((checkoutSettings != null ? checkoutSettings.getItemReadMethod() : null) == CheckoutReadMethod.BARCODE) {
          LibraryInformation libraryInformation9 = this.preferences.getLibraryGatewayData();
          Checkout checkout2 = libraryInformation9 != null ? libraryInformation9.getCheckout() : null;
          CheckoutAccessPolicy checkoutAccessPolicy = checkout2 != null ? checkout2.getCheckoutAccessPolicy() : null;
          switch (checkoutAccessPolicy == null ? -1 : MessageSchema.checkoutAccessPolicyMapping[checkoutAccessPolicy.ordinal()]) {
            case 1:
              break;
            case 2:
            case 3:
              return true;
            case 4:
              Object value = this.preferences.currentUserRolesProp.getValue(this.preferences, SharedPreferenceStorage.properties[23]);
              List<Role> roles = (List) value;
              // A null or empty role list falls through to false; the first LIBRARY_STAFF or
              // LIBRARY_ADMIN role found returns true.
              if (roles != null && !roles.isEmpty()) {
                Iterator<Role> it = roles.iterator();
                while (it.hasNext()) {
                  Role role = it.next();
                  if (role == Role.LIBRARY_STAFF || role == Role.LIBRARY_ADMIN) return true;
                }
              }
              break;
            default:
              break;
          }
        }
        return false;

      case RFID_CHECKOUT:
        LibraryInformation libraryInformation10 = this.preferences.getLibraryGatewayData();
        CheckoutReadMethod itemReadMethod2 = null;
        Checkout checkout3 = libraryInformation10 != null ? libraryInformation10.getCheckout() : null;
        CheckoutSettings checkoutSettings2 = checkout3 != null ? checkout3.getCheckoutSettings() : null;
        boolean rfidCheckoutAllowed = false;
        // RFID checkout uses the same policy rules as barcode self-checkout, but with RFID as the
        // read method. The result goes into rfidCheckoutAllowed instead of returning early.
        if ((checkoutSettings2 != null ? checkoutSettings2.getItemReadMethod() : null) == CheckoutReadMethod.RFID) {
          LibraryInformation libraryInformation11 = this.preferences.getLibraryGatewayData();
          Checkout checkout4 = libraryInformation11 != null ? libraryInformation11.getCheckout() : null;
          CheckoutAccessPolicy checkoutAccessPolicy2 = checkout4 != null ? checkout4.getCheckoutAccessPolicy() : null;
          switch (checkoutAccessPolicy2 == null ? -1 : MessageSchema.checkoutAccessPolicyMapping[checkoutAccessPolicy2.ordinal()]) {
            case 1:
              break;
            case 2:
            case 3:
              rfidCheckoutAllowed = true;
              break;
            case 4:
              Object value2 = this.preferences.currentUserRolesProp.getValue(this.preferences, SharedPreferenceStorage.properties[23]);
              List<Role> roles2 = (List) value2;
              if (roles2 != null && !roles2.isEmpty()) {
                Iterator<Role> it2 = roles2.iterator();
                while (it2.hasNext()) {
                  Role role = it2.next();
                  if (role == Role.LIBRARY_STAFF || role == Role.LIBRARY_ADMIN) {
                    rfidCheckoutAllowed = true;
                    // This break leaves only the while loop; the break after the loop then leaves
                    // the switch.
                    break;
                  }
                }
              }
              break;
            default:
              break;
          }
        }
        if (rfidCheckoutAllowed) {
          LibraryInformation libraryInformation12 = this.preferences.getLibraryGatewayData();
          Checkout checkout5 = libraryInformation12 != null ? libraryInformation12.getCheckout() : null;
          CheckoutSettings checkoutSettings3 = checkout5 != null ? checkout5.getCheckoutSettings() : null;
          if (checkoutSettings3 != null) {
            itemReadMethod2 = checkoutSettings3.getItemReadMethod();
          }
          // Even when the policy allows it, RFID also needs the re-read method to be RFID and the
          // device to report the android.hardware.nfc system feature.
          if (itemReadMethod2 == CheckoutReadMethod.RFID && this.context.getPackageManager().hasSystemFeature("android.hardware.nfc")) {
            return true;
          }
          return false;
        }
        return false;

      case WEB_CONTENT_ONLINE_RESOURCES:
      case ONLINE_RESOURCES:
        LibraryInformation libraryInformation13 = this.preferences.getLibraryGatewayData();
        // Gateway data lists the enabled web content types as strings. The flag is on when that
        // list contains the matching WebContentType2 value, e.g. "online-resource"; a null list
        // gives false.
        List<String> webContentTypes = libraryInformation13 != null ? libraryInformation13.getWebContentTypes() : null;
        return webContentTypes != null && webContentTypes.contains(WebContentType2.ONLINE_RESOURCES.getValue());

      case WEB_CONTENT_BLOGS:
      case BLOGS:
      case BLOG_POSTS:
        LibraryInformation libraryInformation14 = this.preferences.getLibraryGatewayData();
        List<String> webContentTypes2 = libraryInformation14 != null ? libraryInformation14.getWebContentTypes() : null;
        return webContentTypes2 != null && webContentTypes2.contains(WebContentType2.BLOGS.getValue());

      case WEB_CONTENT_NEWS:
      case NEWS:
        LibraryInformation libraryInformation15 = this.preferences.getLibraryGatewayData();
        List<String> webContentTypes3 = libraryInformation15 != null ? libraryInformation15.getWebContentTypes() : null;
        return webContentTypes3 != null && webContentTypes3.contains(WebContentType2.NEWS.getValue());

      case HOME_SCREEN_SWAP:
        this.remoteConfig.ensureInitialized();
        // Remote-backed flags read the boolean stored under the FeatureFlag2 key, so the value
        // comes from remote config or its defaults, not from gateway data.
        return this.remoteConfig.getBoolean(FeatureFlag2.HOME_SCREEN_LIST_SWAP.getKey());

      case MULTIPLE_ACCOUNT:
      case MULTIPLE_ACCOUNTS:
        ParentLibraryInformation parentLibraryInformation = this.preferences.getParentConsortiumInformation();
        Consortium consortium = parentLibraryInformation != null ? parentLibraryInformation.getConsortium() : null;
        // The flag depends on isConsortium. When it is exactly TRUE, the parent's
        // isMultiAccountEnabled decides; when it is null or false, the library's
        // isMultipleAccountEnabled decides. A null value at either level gives false.
        if (Intrinsics.areEqual(consortium != null ? consortium.isConsortium() : null, Boolean.TRUE)) {
          ParentLibraryInformation parentLibraryInformation2 = this.preferences.getParentConsortiumInformation();
          Boolean bool = parentLibraryInformation2 != null ? parentLibraryInformation2.isMultiAccountEnabled() : null;
          return bool != null ? bool.booleanValue() : false;
        }
        LibraryInformation libraryInformation16 = this.preferences.getLibraryGatewayData();
        Boolean bool2 = libraryInformation16 != null ? libraryInformation16.isMultipleAccountEnabled() : null;
        return bool2 != null ? bool2.booleanValue() : false;

      case HOME_CUSTOMIZATION:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.HOME_CUSTOMIZATION.getKey());

      case RATE_SHELVES:
      case RATING_SHELF:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.RATE_SHELVES.getKey());

      case MULTI_ACCOUNT_IN_SELF_CHECKOUT:
      case MULTI_ACCOUNT_FOR_SELF_CHECKOUT:
      case C_MANAGE_ACCOUNTS:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.MULTI_ACCOUNT_FOR_SELF_CHECKOUT.getKey());

      case SEARCH_AND_BROWSE:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.SEARCH_AND_BROWSE.getKey());

      case MY_EVENTS:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.MY_EVENTS.getKey());

      case EXPLORE_FILTERS:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.EXPLORE_FILTERS.getKey());

      case CUSTOM_LOCATION_URL:
        LibraryInformation libraryInformation17 = this.preferences.getLibraryGatewayData();
        // Unlike the other gateway checks, missing gateway data leaves custom location URLs on.
        return libraryInformation17 != null ? libraryInformation17.isCustomLocationUrlEnabled() : true;

      case EVENTS:
        LibraryInformation libraryInformation18 = this.preferences.getLibraryGatewayData();
        return libraryInformation18 != null ? libraryInformation18.isEventsEnabled() : false;

      case HOME:
      case ACCOUNT_SUMMARY:
      case FOR_LATER_SHELF:
      case STAFF_LISTS:
        // No library or remote setting names these: the home screen and its standard sections are on.
        return true;

      case SECTION_ORDER:
        // No setting names the fixed order, so sections keep the positions the dashboard gives them.
        return false;

      case CONSORTIUM_FLOWS:
        ParentLibraryInformation parentInformation = this.preferences.getParentConsortiumInformation();
        Consortium parentConsortium = parentInformation != null ? parentInformation.getConsortium() : null;
        // True only when the parent consortium record has isConsortium equal to TRUE; a null at
        // any level gives false.
        return Intrinsics.areEqual(parentConsortium != null ? parentConsortium.isConsortium() : null, Boolean.TRUE);

      case PERSONALIZED_PROMOS:
        this.remoteConfig.ensureInitialized();
        return this.remoteConfig.getBoolean(FeatureFlag2.PERSONALIZED_PROMOS.getKey());

      default:
        // Reached by any FeatureFlag constant without a case above, so adding a constant without a
        // case makes isEnabled throw.
        throw new NoWhenBranchMatchedException();
    }
  }

  // ─── Remote Config access ──────────────────────────────────────────────────

  @Override
  public Pair<String, String> getGa4MeasurementConfig() {
    this.remoteConfig.ensureInitialized();
    // First is the measurement ID and second the client secret.
    return new Pair(this.remoteConfig.getString(Ga4Key.GA4_MEASUREMENT_ID.getKey()),
        this.remoteConfig.getString(Ga4Key.GA4_CLIENT_SECRET.getKey()));
  }

  @Override
  public Pair<String, String> getGa4KeyConfig() {
    this.remoteConfig.ensureInitialized();
    // First is the GA4_PARAMETER value and second the GA4_IV value.
    return new Pair(this.remoteConfig.getString(Ga4Key.GA4_KEY.getKey()),
        this.remoteConfig.getString(Ga4Key.GA4_IV.getKey()));
  }

  @Override
  public SearchCategoryModel getSearchCategories() {
    this.remoteConfig.ensureInitialized();
    String string = this.remoteConfig.getString(ConfigKey.SEARCH_CATEGORIES.getKey());
    // An empty remote string gives null. Otherwise the JSON is parsed, with CategoryTypeAdapter
    // handling CategoryType values. Malformed JSON makes Gson throw instead of returning null.
    if (string.length() > 0) {
      return new GsonBuilder()
          .registerTypeAdapter(CategoryType.class, new CategoryTypeAdapter())
          .create()
          .fromJson(string, SearchCategoryModel.class);
    }
    return null;
  }
}
