package app.rfid.settings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsanex.core.datamodels.Role;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.credentials.SharedPreferenceStorage;

import app.preferences.SessionStorageAdapter;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Storage actions selected by index: staff role check, encrypted preferences creation, user data
 * reset, and consortia selection clearing for any higher index.
 */
public final class SessionResetLambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SharedPreferenceStorage session;

    public SessionResetLambda(SharedPreferenceStorage sharedPreferenceStorage, int i) {
        this.index = i;
        this.session = sharedPreferenceStorage;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Whether the current user has a staff or admin role.
                SharedPreferenceStorage sharedPreferenceStorage = this.session;
                KProperty rolesProperty = SharedPreferenceStorage.delegatedProperties[23];
                List currentUserRoles = (List) sharedPreferenceStorage.currentUserRoles.getValue(sharedPreferenceStorage, rolesProperty);
                boolean z = false;
                // Null or empty roles produce false; the loop stops at the first staff or admin
                // role.
                if (currentUserRoles != null) {
                    Iterable<?> iterable = currentUserRoles;
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<?> it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Role role = (Role) it.next();
                            if (role == Role.LIBRARY_STAFF || role == Role.LIBRARY_ADMIN) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                SharedPreferenceStorage storage = this.session;
                Context context = storage.context;
                // Keys and values use different schemes, SIV for keys and GCM for values, so keys
                // stay deterministic for lookup while values are randomized.
                p2.d_2 keyScheme = p2.d_2.AES256_SIV;
                p2.e_2 valueScheme = p2.e_2.AES256_GCM;
                return p2.f_2.a(context, "storedValues", storage.masterKey, keyScheme, valueScheme);
            case 2:
                // Clears the stored data of the signed-in user.
                SharedPreferenceStorage sharedPreferenceStorage2 = this.session;
                KProperty[] properties = SharedPreferenceStorage.delegatedProperties;
                // Numeric ids are reset to 0 rather than null, so 0 means no user for readers of
                // these fields.
                sharedPreferenceStorage2.userAccountId.setValue(sharedPreferenceStorage2, properties[1], 0L);
                sharedPreferenceStorage2.currentUserId.setValue(sharedPreferenceStorage2, properties[0], 0L);
                sharedPreferenceStorage2.currentUserType.setValue(sharedPreferenceStorage2, properties[2], null);
                sharedPreferenceStorage2.currentUserRoles.setValue(sharedPreferenceStorage2, properties[23], null);
                sharedPreferenceStorage2.currentUserPermissions.setValue(sharedPreferenceStorage2, properties[24], null);
                sharedPreferenceStorage2.userDisplayName.setValue(sharedPreferenceStorage2, properties[6], null);
                KProperty expirationProperty = properties[5];
                SessionStorageAdapter accountExpirationDate = sharedPreferenceStorage2.accountExpirationDate;
                Intrinsics.checkNotNullParameter(expirationProperty, "property");
                ((SharedPreferences) ((Lazy) accountExpirationDate.preferences).getValue()).edit().putLong("accountExpirationDate", -1L).apply();
                sharedPreferenceStorage2.accountBarcode.setValue(sharedPreferenceStorage2, properties[4], null);
                sharedPreferenceStorage2.preferredExploreFilters.setValue(sharedPreferenceStorage2, properties[18], null);
                sharedPreferenceStorage2.setUserPreferences(null);
                sharedPreferenceStorage2.preferredLocationIdentifiers.setValue(sharedPreferenceStorage2, properties[20], null);
                sharedPreferenceStorage2.encodedAccountId.setValue(sharedPreferenceStorage2, properties[3], null);
                sharedPreferenceStorage2.hiddenDisclaimerForCustomersList.setValue(sharedPreferenceStorage2, properties[27], null);
                // Cookies are cleared with the account data, so a later session does not reuse the
                // previous user's cookies.
                sharedPreferenceStorage2.cookies.setValue(sharedPreferenceStorage2, properties[10], null);
                return Unit.INSTANCE;
            default:
                SharedPreferenceStorage sharedPreferenceStorage3 = this.session;
                KProperty memberProperty = SharedPreferenceStorage.delegatedProperties[13];
                // Both the persisted and the temporary consortia selection are cleared so neither
                // one survives.
                sharedPreferenceStorage3.selectedConsortiaMember.setValue(sharedPreferenceStorage3, memberProperty, null);
                sharedPreferenceStorage3.setTemporarySelectedConsortiaMember(null);
                return Unit.INSTANCE;
        }
    }
}
