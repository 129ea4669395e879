package app.credentials;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

import R2.H_2;

import session.SessionStorageAdapter;

import app.holder.HoursPresenter;

import preferences.SharedPreferenceStorage$prefs$2;

import android.content.Context;

import com.selsanex.core.datamodels.EventsFilterPreferences;
import com.selsanex.core.datamodels.ExploreFilterPreferences;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.helpers.qahelpers.Environment;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$cookies$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$currentUserPermissions$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$currentUserRoles$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$gaIds$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$hiddenDisclaimerForUsersList$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$homeCustomizationSettings$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$libraryGatewayData$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$parentConsortiumInformation$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$preferredEventFilters$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$preferredExploreFilters$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$preferredLocationIdentifiers$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$previousMultiAccountState$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$readMessagesData$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$selectedEnvironment$2;
import com.selsanex.core.helpers.sharedpreferences.SharedPreferenceStorage$toolTipList$2;

import java.util.ArrayList;
import java.util.List;

import n6.m0_2;

import app.library.support.r2_2;

import p2.h_2;

import kotlin.Lazy;

/**
 * Encrypted preference-backed settings; each property delegate reads and writes one key in the
 * shared lazily opened file.
 */
public final class SharedPreferenceStorage {
    public static final KProperty[] properties;
    public final Context appContext;
    public final HoursPresenter cookiesProp;
    public final HoursPresenter currentUserPermissionsProp;
    public final HoursPresenter currentUserRolesProp;
    public final H_2 currentUserIdProp;
    public final H_2 accountIdProp;
    public final H_2 userTypeProp;
    public final H_2 encodedIdProp;
    public final H_2 accountBarcodeProp;
    public final SessionStorageAdapter accountExpirationDateProp;
    public final H_2 userDisplayNameProp;
    public final H_2 assignedColorProp;
    public final H_2 avatarUrlProp;
    public final H_2 lastEngagementTimeProp;
    public final HoursPresenter previousMultiAccountStateProp;
    public final R2.f_2 masterKey;
    public final H_2 selectedLibraryIdentifierProp;
    public final H_2 selectedConsortiaMemberProp;
    public final H_2 temporarySelectedConsortiaMemberProp;
    public final H_2 parentConsortiaDomainProp;
    public final HoursPresenter selectedEnvironmentProp;
    public final HoursPresenter readMessagesDataProp;
    public final HoursPresenter preferredEventFiltersProp;
    public final HoursPresenter preferredExploreFiltersProp;
    public final HoursPresenter preferredLocationIdentifiersProp;
    public final HoursPresenter libraryGatewayDataProp;
    public final HoursPresenter parentConsortiumInformationProp;
    public final HoursPresenter gaIdsProp;
    public final HoursPresenter homeCustomizationSettingsProp;
    public final HoursPresenter hiddenDisclaimerForUsersListProp;
    public final HoursPresenter toolTipListProp;
    public final SharedPreferenceStorage$prefs$2 prefsTask;
    public final SharedPreferenceStorage$prefs$2 extraPrefsTask;

    static {
        // The order of this array fixes the indices used by every getter and setter below; adding
        // or reordering entries requires updating those indices.
        properties = new KProperty[]{m0_2.a(SharedPreferenceStorage.class, "currentUserId", "getCurrentUserId()J"), m0_2.a(SharedPreferenceStorage.class, "accountId", "getAccountId()J"), m0_2.a(SharedPreferenceStorage.class, "userType", "getUserType()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "encodedId", "getEncodedId()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "accountBarcode", "getAccountBarcode()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "accountExpirationDate", "getAccountExpirationDate()Ljava/util/Date;"), m0_2.a(SharedPreferenceStorage.class, "userDisplayName", "getUserDisplayName()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "assignedColor", "getAssignedColor()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "avatarUrl", "getAvatarUrl()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "lastEngagementTime", "getLastEngagementTime()J"), m0_2.a(SharedPreferenceStorage.class, "cookies", "getCookies()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "previousMultiAccountState", "getPreviousMultiAccountState()Lcom/selsanex/core/helpers/sharedpreferences/PreviousMultiAccountState;"), m0_2.a(SharedPreferenceStorage.class, "selectedLibraryIdentifier", "getSelectedLibraryIdentifier()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "selectedConsortiaMember", "getSelectedConsortiaMember()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "temporarySelectedConsortiaMember", "getTemporarySelectedConsortiaMember()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "parentConsortiaDomain", "getParentConsortiaDomain()Ljava/lang/String;"), m0_2.a(SharedPreferenceStorage.class, "selectedEnvironment", "getSelectedEnvironment()Lcom/selsanex/core/helpers/qahelpers/Environment;"), m0_2.a(SharedPreferenceStorage.class, "readMessagesData", "getReadMessagesData()Ljava/util/ArrayList;"), m0_2.a(SharedPreferenceStorage.class, "preferredEventFilters", "getPreferredEventFilters()Lcom/selsanex/core/datamodels/EventsFilterPreferences;"), m0_2.a(SharedPreferenceStorage.class, "preferredExploreFilters", "getPreferredExploreFilters()Lcom/selsanex/core/datamodels/ExploreFilterPreferences;"), m0_2.a(SharedPreferenceStorage.class, "preferredLocationIdentifiers", "getPreferredLocationIdentifiers()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "libraryGatewayData", "getLibraryGatewayData()Lcom/selsanex/core/datamodels/LibraryInformation;"), m0_2.a(SharedPreferenceStorage.class, "parentConsortiumInformation", "getParentConsortiumInformation()Lcom/selsanex/core/datamodels/ParentLibraryInformation;"), m0_2.a(SharedPreferenceStorage.class, "currentUserRoles", "getCurrentUserRoles()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "currentUserPermissions", "getCurrentUserPermissions()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "gaIds", "getGaIds()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "homeCustomizationSettings", "getHomeCustomizationSettings()Ljava/util/List;"), m0_2.a(SharedPreferenceStorage.class, "hiddenDisclaimerForUsersList", "getHiddenDisclaimerForUsersList()Ljava/util/Set;"), m0_2.a(SharedPreferenceStorage.class, "toolTipList", "getToolTipList()Ljava/util/ArrayList;")};
    }

    public SharedPreferenceStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        r2_2 keyBuilder = new r2_2(context);
        keyBuilder.p(h_2.AES256_GCM);
        // masterKey must be set before any delegate triggers the lazy opener.
        this.masterKey = keyBuilder.f();
        // One lazy preferences instance is shared by every delegate, so the file is opened once on
        // first use.
        Lazy lazy = kotlin.LazyKt.lazy(new SharedPreferenceStorage$prefs$2(this, 1));
        // Stored key names differ from property names in places ("currentUserID",
        // "tempSelectedConsortiaMember", "readMessages"); changing them orphans saved values.
        this.currentUserIdProp = new H_2(lazy, "currentUserID");
        this.accountIdProp = new H_2(lazy, "accountID");
        this.userTypeProp = new H_2(lazy, "userType");
        this.encodedIdProp = new H_2(lazy, "encodedId");
        this.accountBarcodeProp = new H_2(lazy, "accountBarcode");
        // The expiration date delegate takes no key string here, unlike its neighbours.
        this.accountExpirationDateProp = new SessionStorageAdapter(2, lazy);
        this.userDisplayNameProp = new H_2(lazy, "userDisplayName");
        this.assignedColorProp = new H_2(lazy, "assignedColor");
        this.avatarUrlProp = new H_2(lazy, "avatarUrl");
        this.lastEngagementTimeProp = new H_2(lazy, "lastEngagementTime");
        this.cookiesProp = new HoursPresenter(lazy, "cookies", new SharedPreferenceStorage$cookies$2());
        this.previousMultiAccountStateProp = new HoursPresenter(lazy, "previousMultiAccountState", new SharedPreferenceStorage$previousMultiAccountState$2());
        this.selectedLibraryIdentifierProp = new H_2(lazy, "selectedLibraryIdentifier");
        this.selectedConsortiaMemberProp = new H_2(lazy, "selectedConsortiaMember");
        this.temporarySelectedConsortiaMemberProp = new H_2(lazy, "tempSelectedConsortiaMember");
        this.parentConsortiaDomainProp = new H_2(lazy, "parentConsortiaDomain");
        this.selectedEnvironmentProp = new HoursPresenter(lazy, "selectedEnvironment", new SharedPreferenceStorage$selectedEnvironment$2());
        this.readMessagesDataProp = new HoursPresenter(lazy, "readMessages", new SharedPreferenceStorage$readMessagesData$2());
        this.preferredEventFiltersProp = new HoursPresenter(lazy, "preferredEventFilters", new SharedPreferenceStorage$preferredEventFilters$2());
        this.preferredExploreFiltersProp = new HoursPresenter(lazy, "preferredExploreFilters", new SharedPreferenceStorage$preferredExploreFilters$2());
        this.preferredLocationIdentifiersProp = new HoursPresenter(lazy, "preferredLocationIdentifiers", new SharedPreferenceStorage$preferredLocationIdentifiers$2());
        this.libraryGatewayDataProp = new HoursPresenter(lazy, "libraryGatewayData", new SharedPreferenceStorage$libraryGatewayData$2());
        this.parentConsortiumInformationProp = new HoursPresenter(lazy, "parentConsortiumInformation", new SharedPreferenceStorage$parentConsortiumInformation$2());
        this.currentUserRolesProp = new HoursPresenter(lazy, "currentUserRoles", new SharedPreferenceStorage$currentUserRoles$2());
        this.currentUserPermissionsProp = new HoursPresenter(lazy, "currentUserPermissions", new SharedPreferenceStorage$currentUserPermissions$2());
        this.gaIdsProp = new HoursPresenter(lazy, "gaIds", new SharedPreferenceStorage$gaIds$2());
        this.homeCustomizationSettingsProp = new HoursPresenter(lazy, "homeCustomizationSettings", new SharedPreferenceStorage$homeCustomizationSettings$2());
        this.hiddenDisclaimerForUsersListProp = new HoursPresenter(lazy, "hiddenDisclaimerForUsersList", new SharedPreferenceStorage$hiddenDisclaimerForUsersList$2());
        this.toolTipListProp = new HoursPresenter(lazy, "toolTipList", new SharedPreferenceStorage$toolTipList$2());
        this.prefsTask = new SharedPreferenceStorage$prefs$2(this, 2);
        this.extraPrefsTask = new SharedPreferenceStorage$prefs$2(this, 3);
    }

    public final String getAccountBarcode2() {
        // Index 4 is the accountBarcode entry in properties.
        KProperty reflectionFactory = properties[4];
        return this.accountBarcodeProp.b(this, reflectionFactory);
    }

    public final long getAccountId2() {
        // Index 1 is the accountId entry.
        KProperty reflectionFactory = properties[1];
        return this.accountIdProp.a(this, reflectionFactory);
    }

    public final long getCurrentUserId2() {
        // Index 0 is the currentUserId entry.
        KProperty reflectionFactory = properties[0];
        return this.currentUserIdProp.a(this, reflectionFactory);
    }

    public final List getHomeCustomizationSettings2() {
        // Index 26 is the homeCustomizationSettings entry.
        KProperty reflectionFactory = properties[26];
        return (List) this.homeCustomizationSettingsProp.getValue2(this, reflectionFactory);
    }

    public final LibraryInformation getLibraryGatewayData2() {
        // Index 21 is the libraryGatewayData entry.
        KProperty reflectionFactory = properties[21];
        return (LibraryInformation) this.libraryGatewayDataProp.getValue2(this, reflectionFactory);
    }

    public final ParentLibraryInformation getParentConsortiumInformation2() {
        // Index 22 is the parentConsortiumInformation entry.
        KProperty reflectionFactory = properties[22];
        return (ParentLibraryInformation) this.parentConsortiumInformationProp.getValue2(this, reflectionFactory);
    }

    public final EventsFilterPreferences getPreferredEventFilters2() {
        // Index 18 is the preferredEventFilters entry.
        KProperty reflectionFactory = properties[18];
        return (EventsFilterPreferences) this.preferredEventFiltersProp.getValue2(this, reflectionFactory);
    }

    public final ExploreFilterPreferences getPreferredExploreFilters2() {
        // Index 19 is the preferredExploreFilters entry, shared with its setter.
        KProperty reflectionFactory = properties[19];
        return (ExploreFilterPreferences) this.preferredExploreFiltersProp.getValue2(this, reflectionFactory);
    }

    public final List getPreferredLocationIdentifiers2() {
        // Index 20 is the preferredLocationIdentifiers entry.
        KProperty reflectionFactory = properties[20];
        return (List) this.preferredLocationIdentifiersProp.getValue2(this, reflectionFactory);
    }

    public final ArrayList getReadMessagesData2() {
        // Index 17 is the readMessagesData entry, shared with its setter.
        KProperty reflectionFactory = properties[17];
        return (ArrayList) this.readMessagesDataProp.getValue2(this, reflectionFactory);
    }

    public final String getSelectedConsortiaMember2() {
        // Index 13 is the selectedConsortiaMember entry.
        KProperty reflectionFactory = properties[13];
        return this.selectedConsortiaMemberProp.b(this, reflectionFactory);
    }

    public final Environment getSelectedEnvironment2() {
        // Index 16 is the selectedEnvironment entry.
        KProperty reflectionFactory = properties[16];
        return (Environment) this.selectedEnvironmentProp.getValue2(this, reflectionFactory);
    }

    public final String getSelectedLibraryIdentifier2() {
        // Index 12 is the selectedLibraryIdentifier entry.
        KProperty reflectionFactory = properties[12];
        return this.selectedLibraryIdentifierProp.b(this, reflectionFactory);
    }

    public final String getTemporarySelectedConsortiaMember2() {
        // Index 14 is the temporarySelectedConsortiaMember entry, shared with its setter.
        KProperty reflectionFactory = properties[14];
        return this.temporarySelectedConsortiaMemberProp.b(this, reflectionFactory);
    }

    public final String getUserDisplayName2() {
        // Index 6 is the userDisplayName entry.
        KProperty reflectionFactory = properties[6];
        return this.userDisplayNameProp.b(this, reflectionFactory);
    }

    public final void setPreferredExploreFilters(ExploreFilterPreferences exploreFilterPreferences) {
        KProperty reflectionFactory = properties[19];
        this.preferredExploreFiltersProp.setValue(this, reflectionFactory, exploreFilterPreferences);
    }

    public final void setReadMessagesData(ArrayList arrayList) {
        KProperty reflectionFactory = properties[17];
        this.readMessagesDataProp.setValue(this, reflectionFactory, arrayList);
    }

    public final void setTemporarySelectedConsortiaMember(String member) {
        KProperty reflectionFactory = properties[14];
        this.temporarySelectedConsortiaMemberProp.d(this, reflectionFactory, member);
    }
}
