/*
 * Exposes per-user session data, library selection and UI settings as typed getters and setters
 * over one preferences store. The constructor builds an AES256_GCM master key, then a single Lazy
 * from SessionResetLambda kind 1. Every PlainPreference and JsonPreference shares that Lazy, so
 * the store is created at most once and only when first read. Plain values go through
 * PlainPreference string, long or date reads; lists and model objects go through JsonPreference
 * with a type token. Each accessor passes its matching entry from the static properties array, and
 * clear runs SessionResetLambda kind 2.
 */
package app.credentials;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

import app.rfid.settings.SessionResetLambda;

import androidx.security.crypto.MasterKey;

import com.google.gson.reflect.TypeToken;
import com.selsanex.core.datamodels.TooltipUseCase;
import com.selsanex.core.datamodels.ReadMessageData;

import android.content.Context;

import com.selsanex.core.datamodels.EventsFilterPreferences;
import com.selsanex.core.datamodels.ExploreFilterPreferences;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.datamodels.GAModel;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.datamodels.Permission;
import com.selsanex.core.datamodels.Role;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.helpers.qahelpers.Environment;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

public final class SharedPreferenceStorage {
    /**
     * Twenty-nine property references, one per delegated value; getters and setters index into
     * this array, so its order fixes every index used below.
     */
    public static final KProperty[] properties;
    public final Context appContext;
    public final JsonPreference cookiesProp;
    public final JsonPreference currentUserPermissionsProp;
    public final JsonPreference currentUserRolesProp;
    public final PlainPreference currentUserIdProp;
    public final PlainPreference accountIdProp;
    public final PlainPreference userTypeProp;
    public final PlainPreference encodedIdProp;
    public final PlainPreference accountBarcodeProp;
    public final PlainPreference accountExpirationDateProp;
    public final PlainPreference userDisplayNameProp;
    public final PlainPreference assignedColorProp;
    public final PlainPreference avatarUrlProp;
    public final PlainPreference lastEngagementTimeProp;
    public final JsonPreference previousMultiAccountStateProp;
    public final MasterKey masterKey;
    public final PlainPreference selectedLibraryIdentifierProp;
    public final PlainPreference selectedConsortiaMemberProp;
    public final PlainPreference temporarySelectedConsortiaMemberProp;
    public final PlainPreference parentConsortiaDomainProp;
    public final JsonPreference selectedEnvironmentProp;
    public final JsonPreference readMessagesDataProp;
    public final JsonPreference preferredEventFiltersProp;
    public final JsonPreference preferredExploreFiltersProp;
    public final JsonPreference preferredLocationIdentifiersProp;
    public final JsonPreference libraryGatewayDataProp;
    public final JsonPreference parentConsortiumInformationProp;
    public final JsonPreference gaIdsProp;
    public final JsonPreference homeCustomizationSettingsProp;
    public final JsonPreference hiddenDisclaimerForUsersListProp;
    public final JsonPreference toolTipListProp;
    public final PlainPreference staffAccountBarcodeProp;
    public final PlainPreference staffAccountPinProp;
    public final PlainPreference staffAccountApiKeyProp;
    public final SessionResetLambda prefsTask;
    public final SessionResetLambda extraPrefsTask;

    static {
        // Index map: 0 currentUserId, 1 accountId, 2 userType, 3 encodedId, 4 accountBarcode, 5
        // accountExpirationDate, 6 userDisplayName, 7 assignedColor, 8 avatarUrl, 9
        // lastEngagementTime, 10 cookies, 11 previousMultiAccountState, 12
        // selectedLibraryIdentifier, 13 selectedConsortiaMember, 14
        // temporarySelectedConsortiaMember, 15 parentConsortiaDomain, 16 selectedEnvironment, 17
        // readMessagesData, 18 preferredEventFilters, 19 preferredExploreFilters, 20
        // preferredLocationIdentifiers, 21 libraryGatewayData, 22 parentConsortiumInformation, 23
        // currentUserRoles, 24 currentUserPermissions, 25 gaIds, 26 homeCustomizationSettings, 27
        // hiddenDisclaimerForUsersList, 28 toolTipList. Inserting an entry shifts every later
        // index.
        properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "currentUserId", "getCurrentUserId()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "accountId", "getAccountId()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "userType", "getUserType()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "encodedId", "getEncodedId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "accountBarcode", "getAccountBarcode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "accountExpirationDate", "getAccountExpirationDate()Ljava/util/Date;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "userDisplayName", "getUserDisplayName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "assignedColor", "getAssignedColor()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "avatarUrl", "getAvatarUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "lastEngagementTime", "getLastEngagementTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "cookies", "getCookies()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "previousMultiAccountState", "getPreviousMultiAccountState()Lcom/selsanex/core/helpers/sharedpreferences/PreviousMultiAccountState;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "selectedLibraryIdentifier", "getSelectedLibraryIdentifier()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "selectedConsortiaMember", "getSelectedConsortiaMember()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "temporarySelectedConsortiaMember", "getTemporarySelectedConsortiaMember()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "parentConsortiaDomain", "getParentConsortiaDomain()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "selectedEnvironment", "getSelectedEnvironment()Lcom/selsanex/core/helpers/qahelpers/Environment;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "readMessagesData", "getReadMessagesData()Ljava/util/ArrayList;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "preferredEventFilters", "getPreferredEventFilters()Lcom/selsanex/core/datamodels/EventsFilterPreferences;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "preferredExploreFilters", "getPreferredExploreFilters()Lcom/selsanex/core/datamodels/ExploreFilterPreferences;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "preferredLocationIdentifiers", "getPreferredLocationIdentifiers()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "libraryGatewayData", "getLibraryGatewayData()Lcom/selsanex/core/datamodels/LibraryInformation;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "parentConsortiumInformation", "getParentConsortiumInformation()Lcom/selsanex/core/datamodels/ParentLibraryInformation;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "currentUserRoles", "getCurrentUserRoles()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "currentUserPermissions", "getCurrentUserPermissions()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "gaIds", "getGaIds()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "homeCustomizationSettings", "getHomeCustomizationSettings()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "hiddenDisclaimerForUsersList", "getHiddenDisclaimerForUsersList()Ljava/util/Set;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharedPreferenceStorage.class, "toolTipList", "getToolTipList()Ljava/util/ArrayList;", 0))};
    }

    public SharedPreferenceStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        try {
            // A key-store or I/O failure surfaces as an IllegalStateException from this
            // constructor.
            this.masterKey = keyBuilder.build();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        // One Lazy is shared by all preferences below; SessionResetLambda kind 1 supplies the
        // store on first read, and Kotlin's lazy runs it at most once, even across threads.
        Lazy lazy = kotlin.LazyKt.lazy(new SessionResetLambda(this, 1));
        // The string is the stored key, which need not match the property name: currentUserId is
        // kept under currentUserID. Changing a key leaves values written under the old key unread.
        this.currentUserIdProp = new PlainPreference(lazy, "currentUserID");
        // Stored under accountID, which differs in case from the accountId property.
        this.accountIdProp = new PlainPreference(lazy, "accountID");
        this.userTypeProp = new PlainPreference(lazy, "userType");
        this.encodedIdProp = new PlainPreference(lazy, "encodedId");
        this.accountBarcodeProp = new PlainPreference(lazy, "accountBarcode");
        // Read back through getDate and written as a Date, unlike the string and long values
        // around it.
        this.accountExpirationDateProp = new PlainPreference(lazy, "accountExpirationDate");
        this.userDisplayNameProp = new PlainPreference(lazy, "userDisplayName");
        this.assignedColorProp = new PlainPreference(lazy, "assignedColor");
        this.avatarUrlProp = new PlainPreference(lazy, "avatarUrl");
        this.lastEngagementTimeProp = new PlainPreference(lazy, "lastEngagementTime");
        // JSON values need a TypeToken because generic types such as List<String> are erased at
        // run time; the anonymous subclass keeps the full type for reading the value back.
        this.cookiesProp = new JsonPreference(lazy, "cookies", new TypeToken<List<String>>() {});
        // Typed only as Object, so no model class is named for reading this value back.
        this.previousMultiAccountStateProp = new JsonPreference(lazy, "previousMultiAccountState", new TypeToken<Object>() {});
        this.selectedLibraryIdentifierProp = new PlainPreference(lazy, "selectedLibraryIdentifier");
        this.selectedConsortiaMemberProp = new PlainPreference(lazy, "selectedConsortiaMember");
        // The key is tempSelectedConsortiaMember, shorter than the property name
        // temporarySelectedConsortiaMember.
        this.temporarySelectedConsortiaMemberProp = new PlainPreference(lazy, "tempSelectedConsortiaMember");
        this.parentConsortiaDomainProp = new PlainPreference(lazy, "parentConsortiaDomain");
        this.selectedEnvironmentProp = new JsonPreference(lazy, "selectedEnvironment", new TypeToken<Environment>() {});
        // The key is readMessages, while the accessors are named readMessagesData.
        this.readMessagesDataProp = new JsonPreference(lazy, "readMessages", new TypeToken<ArrayList<ReadMessageData>>() {});
        // The filter preferences stay untyped (JSON objects) until EventsFilterPreferences and
        // ExploreFilterPreferences compile; their from() needs the search and dashboard filter models.
        this.preferredEventFiltersProp = new JsonPreference(lazy, "preferredEventFilters", new TypeToken<EventsFilterPreferences>() {});
        this.preferredExploreFiltersProp = new JsonPreference(lazy, "preferredExploreFilters", new TypeToken<ExploreFilterPreferences>() {});
        this.preferredLocationIdentifiersProp = new JsonPreference(lazy, "preferredLocationIdentifiers", new TypeToken<List<String>>() {});
        this.libraryGatewayDataProp = new JsonPreference(lazy, "libraryGatewayData", new TypeToken<LibraryInformation>() {});
        this.parentConsortiumInformationProp = new JsonPreference(lazy, "parentConsortiumInformation", new TypeToken<ParentLibraryInformation>() {});
        this.currentUserRolesProp = new JsonPreference(lazy, "currentUserRoles", new TypeToken<List<Role>>() {});
        this.currentUserPermissionsProp = new JsonPreference(lazy, "currentUserPermissions", new TypeToken<List<Permission>>() {});
        this.gaIdsProp = new JsonPreference(lazy, "gaIds", new TypeToken<List<GAModel>>() {});
        this.homeCustomizationSettingsProp = new JsonPreference(lazy, "homeCustomizationSettings", new TypeToken<List<HomeCustomizationDataModel>>() {});
        this.hiddenDisclaimerForUsersListProp = new JsonPreference(lazy, "hiddenDisclaimerForUsersList", new TypeToken<Set<Long>>() {});
        this.toolTipListProp = new JsonPreference(lazy, "toolTipList", new TypeToken<ArrayList<TooltipUseCase>>() {});
        // The staff account's card number, PIN and API key; no property entry, as PlainPreference
        // reads by key alone.
        this.staffAccountBarcodeProp = new PlainPreference(lazy, "staffAccountBarcode");
        this.staffAccountPinProp = new PlainPreference(lazy, "staffAccountPin");
        this.staffAccountApiKeyProp = new PlainPreference(lazy, "staffAccountApiKey");
        // Two separate actions on this storage, kinds 2 and 3; clear invokes only kind 2.
        this.prefsTask = new SessionResetLambda(this, 2);
        this.extraPrefsTask = new SessionResetLambda(this, 3);
    }

    public final String getAccountBarcode() {
        KProperty reflectionFactory = properties[4];
        // properties[4] is the accountBarcode entry; each getter and its setter must use the same
        // index.
        return this.accountBarcodeProp.getString(this, reflectionFactory);
    }

    public final long getAccountId() {
        KProperty reflectionFactory = properties[1];
        // Index 1, paired with setAccountId; the long comes from PlainPreference.getLong.
        return this.accountIdProp.getLong(this, reflectionFactory);
    }

    public final long getCurrentUserId() {
        KProperty reflectionFactory = properties[0];
        // Index 0, shared with setCurrentUserId; read as a long from key currentUserID.
        return this.currentUserIdProp.getLong(this, reflectionFactory);
    }

    public final List<HomeCustomizationDataModel> getHomeCustomizationSettings() {
        KProperty reflectionFactory = properties[26];
        // Unchecked cast of the JSON value to List; index 26 pairs with
        // setHomeCustomizationSettings.
        return (List) this.homeCustomizationSettingsProp.getValue(this, reflectionFactory);
    }

    public final LibraryInformation getLibraryGatewayData() {
        KProperty reflectionFactory = properties[21];
        // Index 21; the cast relies on the LibraryInformation token given in the constructor.
        return (LibraryInformation) this.libraryGatewayDataProp.getValue(this, reflectionFactory);
    }

    public final ParentLibraryInformation getParentConsortiumInformation() {
        KProperty reflectionFactory = properties[22];
        // Index 22, read with the ParentLibraryInformation token.
        return (ParentLibraryInformation) this.parentConsortiumInformationProp.getValue(this, reflectionFactory);
    }

    public final EventsFilterPreferences getPreferredEventFilters() {
        KProperty reflectionFactory = properties[18];
        // Index 18; setPreferredEventFilters writes with the same entry.
        return (EventsFilterPreferences) this.preferredEventFiltersProp.getValue(this, reflectionFactory);
    }

    public final ExploreFilterPreferences getPreferredExploreFilters() {
        KProperty reflectionFactory = properties[19];
        // Index 19, the same entry setPreferredExploreFilters writes with.
        return (ExploreFilterPreferences) this.preferredExploreFiltersProp.getValue(this, reflectionFactory);
    }

    public final List getPreferredLocationIdentifiers() {
        KProperty reflectionFactory = properties[20];
        // Index 20; the list holds location identifier strings and feeds branchId.
        return (List) this.preferredLocationIdentifiersProp.getValue(this, reflectionFactory);
    }

    /** The branch a title's availability is asked for: the first preferred location, or none. */
    public final String branchId() {
        // Example: a stored list ["12", "7"] yields "12"; a never-set (null) list and an empty
        // list both yield null, so callers must handle a null branch.
        List ids = getPreferredLocationIdentifiers();
        return ids == null || ids.isEmpty() ? null : (String) ids.get(0);
    }

    public final ArrayList getReadMessagesData() {
        KProperty reflectionFactory = properties[17];
        // Index 17, read with the ArrayList<ReadMessageData> token under key readMessages.
        return (ArrayList) this.readMessagesDataProp.getValue(this, reflectionFactory);
    }

    public final String getSelectedConsortiaMember() {
        KProperty reflectionFactory = properties[13];
        // Index 13, key selectedConsortiaMember; kept apart from the temporary member at index 14,
        // which has its own key.
        return this.selectedConsortiaMemberProp.getString(this, reflectionFactory);
    }

    public final Environment getSelectedEnvironment() {
        KProperty reflectionFactory = properties[16];
        // Index 16; the Environment is stored as JSON, not as a plain string.
        return (Environment) this.selectedEnvironmentProp.getValue(this, reflectionFactory);
    }

    public final String getSelectedLibraryIdentifier() {
        KProperty reflectionFactory = properties[12];
        // Index 12, key selectedLibraryIdentifier.
        return this.selectedLibraryIdentifierProp.getString(this, reflectionFactory);
    }

    public final String getTemporarySelectedConsortiaMember() {
        KProperty reflectionFactory = properties[14];
        // Index 14, key tempSelectedConsortiaMember.
        return this.temporarySelectedConsortiaMemberProp.getString(this, reflectionFactory);
    }

    public final String getUserDisplayName() {
        KProperty reflectionFactory = properties[6];
        // Index 6, key userDisplayName.
        return this.userDisplayNameProp.getString(this, reflectionFactory);
    }

    public final void setPreferredExploreFilters(Object exploreFilterPreferences) {
        KProperty reflectionFactory = properties[19];
        // Index 19, the same entry the getter uses, so both touch key preferredExploreFilters.
        this.preferredExploreFiltersProp.setValue(this, reflectionFactory, exploreFilterPreferences);
    }

    public final void setReadMessagesData(ArrayList arrayList) {
        KProperty reflectionFactory = properties[17];
        // Index 17, the same entry getReadMessagesData uses.
        this.readMessagesDataProp.setValue(this, reflectionFactory, arrayList);
    }

    public final void setTemporarySelectedConsortiaMember(String member) {
        KProperty reflectionFactory = properties[14];
        // Index 14, paired with getTemporarySelectedConsortiaMember.
        this.temporarySelectedConsortiaMemberProp.setValue(this, reflectionFactory, member);
    }

    public final void setCurrentUserId(long value) {
        // Writes under key currentUserID using index 0, the entry getCurrentUserId reads with.
        this.currentUserIdProp.setValue(this, properties[0], value);
    }

    public final void setAccountId(long value) {
        // Writes under key accountID with index 1, paired with getAccountId.
        this.accountIdProp.setValue(this, properties[1], value);
    }

    public final String getUserType() {
        // Index 2, key userType, read as a string.
        return this.userTypeProp.getString(this, properties[2]);
    }

    public final void setUserType(String value) {
        // Index 2, matching getUserType.
        this.userTypeProp.setValue(this, properties[2], value);
    }

    public final String getEncodedId() {
        // Index 3, key encodedId.
        return this.encodedIdProp.getString(this, properties[3]);
    }

    public final void setEncodedId(String value) {
        // Index 3, matching getEncodedId.
        this.encodedIdProp.setValue(this, properties[3], value);
    }

    public final void setAccountBarcode(String value) {
        // Index 4, matching getAccountBarcode.
        this.accountBarcodeProp.setValue(this, properties[4], value);
    }

    public final Date getAccountExpirationDate() {
        // Index 5, read back through getDate as a Date.
        return this.accountExpirationDateProp.getDate(this, properties[5]);
    }

    public final void setAccountExpirationDate(Date value) {
        // Index 5, written as a Date to match getDate.
        this.accountExpirationDateProp.setValue(this, properties[5], value);
    }

    public final void setUserDisplayName(String value) {
        // Index 6, matching getUserDisplayName.
        this.userDisplayNameProp.setValue(this, properties[6], value);
    }

    public final String getAssignedColor() {
        // Index 7, key assignedColor, held as a string.
        return this.assignedColorProp.getString(this, properties[7]);
    }

    public final void setAssignedColor(String value) {
        // Index 7, matching getAssignedColor.
        this.assignedColorProp.setValue(this, properties[7], value);
    }

    public final String getAvatarUrl() {
        // Index 8, key avatarUrl.
        return this.avatarUrlProp.getString(this, properties[8]);
    }

    public final void setAvatarUrl(String value) {
        // Index 8, matching getAvatarUrl.
        this.avatarUrlProp.setValue(this, properties[8], value);
    }

    public final long getLastEngagementTime() {
        // Index 9, read as a long.
        return this.lastEngagementTimeProp.getLong(this, properties[9]);
    }

    public final void setLastEngagementTime(long value) {
        // Index 9, written as a long to match getLong.
        this.lastEngagementTimeProp.setValue(this, properties[9], value);
    }

    public final List getCookies() {
        // Index 10; the JSON list is read with the List<String> token.
        return (List) this.cookiesProp.getValue(this, properties[10]);
    }

    public final void setCookies(List value) {
        // Index 10, key cookies.
        this.cookiesProp.setValue(this, properties[10], value);
    }

    public final void setSelectedLibraryIdentifier(String value) {
        // Index 12, matching getSelectedLibraryIdentifier.
        this.selectedLibraryIdentifierProp.setValue(this, properties[12], value);
    }

    public final void setSelectedConsortiaMember(String value) {
        // Index 13, matching getSelectedConsortiaMember.
        this.selectedConsortiaMemberProp.setValue(this, properties[13], value);
    }

    public final String getParentConsortiaDomain() {
        // Index 15, key parentConsortiaDomain.
        return this.parentConsortiaDomainProp.getString(this, properties[15]);
    }

    public final void setParentConsortiaDomain(String value) {
        // Index 15, matching getParentConsortiaDomain.
        this.parentConsortiaDomainProp.setValue(this, properties[15], value);
    }

    public final void setSelectedEnvironment(Environment value) {
        // Index 16, stored as JSON with the Environment token.
        this.selectedEnvironmentProp.setValue(this, properties[16], value);
    }

    public final void setPreferredEventFilters(EventsFilterPreferences value) {
        // Index 18, key preferredEventFilters.
        this.preferredEventFiltersProp.setValue(this, properties[18], value);
    }

    public final void setPreferredLocationIdentifiers(List value) {
        // Index 20; the first element written here is what branchId returns.
        this.preferredLocationIdentifiersProp.setValue(this, properties[20], value);
    }

    public final void setLibraryGatewayData(LibraryInformation value) {
        // Index 21, matching getLibraryGatewayData.
        this.libraryGatewayDataProp.setValue(this, properties[21], value);
    }

    public final void setParentConsortiumInformation(ParentLibraryInformation value) {
        // Index 22, matching getParentConsortiumInformation.
        this.parentConsortiumInformationProp.setValue(this, properties[22], value);
    }

    public final List getCurrentUserRoles() {
        // Index 23; the list is read with the List<Role> token.
        return (List) this.currentUserRolesProp.getValue(this, properties[23]);
    }

    public final void setCurrentUserRoles(List value) {
        // Index 23, key currentUserRoles.
        this.currentUserRolesProp.setValue(this, properties[23], value);
    }

    public final List getCurrentUserPermissions() {
        // Index 24; the list is read with the List<Permission> token.
        return (List) this.currentUserPermissionsProp.getValue(this, properties[24]);
    }

    public final void setCurrentUserPermissions(List value) {
        // Index 24, key currentUserPermissions.
        this.currentUserPermissionsProp.setValue(this, properties[24], value);
    }

    public final List getGaIds() {
        // Index 25; the list is read with the List<GAModel> token.
        return (List) this.gaIdsProp.getValue(this, properties[25]);
    }

    public final void setGaIds(List value) {
        // Index 25, key gaIds.
        this.gaIdsProp.setValue(this, properties[25], value);
    }

    public final void setHomeCustomizationSettings(List<HomeCustomizationDataModel> value) {
        // Index 26, matching getHomeCustomizationSettings.
        this.homeCustomizationSettingsProp.setValue(this, properties[26], value);
    }

    public final Set getHiddenDisclaimerForUsersList() {
        // Index 27; a set of longs read with the Set<Long> token.
        return (Set) this.hiddenDisclaimerForUsersListProp.getValue(this, properties[27]);
    }

    public final void setHiddenDisclaimerForUsersList(Set value) {
        // Index 27, key hiddenDisclaimerForUsersList.
        this.hiddenDisclaimerForUsersListProp.setValue(this, properties[27], value);
    }

    public final ArrayList<TooltipUseCase> getToolTipList() {
        // Index 28, key toolTipList, cast to an ArrayList of TooltipUseCase.
        return (ArrayList) this.toolTipListProp.getValue(this, properties[28]);
    }

    public final void setToolTipList(ArrayList<TooltipUseCase> value) {
        // Index 28, matching getToolTipList.
        this.toolTipListProp.setValue(this, properties[28], value);
    }

    public final String getStaffAccountBarcode() {
        // Read only: this class writes none of the three staff keys.
        return this.staffAccountBarcodeProp.getString(this, null);
    }

    public final String getStaffAccountPin() {
        // Reads key staffAccountPin the same way, with a null property argument.
        return this.staffAccountPinProp.getString(this, null);
    }

    public final String getStaffAccountApiKey() {
        // Reads key staffAccountApiKey the same way, with a null property argument.
        return this.staffAccountApiKeyProp.getString(this, null);
    }

    /**
     * Signs the user out of the stored session; the chosen library, environment and other
     * settings stay.
     */
    public final void clear() {
        // Delegates entirely to prefsTask, so what gets removed is decided there, not in this
        // class.
        this.prefsTask.invoke();
    }
}
