/*
 * Runs one of four operations on a shared SharedPreferenceStorage, picked by the index given at
 * construction. Index 0 reports whether the stored user roles include LIBRARY_STAFF or
 * LIBRARY_ADMIN, 1 opens the encrypted preferences file named storedValues, 2 clears the signed-in
 * user's stored fields, and any other index clears the selected consortia member. Each delegate is
 * read or written with the KProperty taken from a fixed position in the storage's shared
 * properties array. The result comes back as Object: a Boolean, the preferences, or Unit.
 */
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

import app.credentials.PlainPreference;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.Lazy;
import kotlin.Unit;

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
                KProperty rolesProperty = SharedPreferenceStorage.properties[23];
                List currentUserRoles = (List) sharedPreferenceStorage.currentUserRolesProp.getValue(sharedPreferenceStorage, rolesProperty);
                boolean z = false;
                // A null role list gives false, and so does an empty Collection.
                if (currentUserRoles != null) {
                    Iterable<?> iterable = currentUserRoles;
                    // Only an empty Collection skips the loop; a non-Collection iterable is always
                    // walked.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<?> it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Role role = (Role) it.next();
                            // The loop stops at the first staff or admin role, so one match among
                            // many roles is enough.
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
                Context context = storage.appContext;
                // Keys use AES256_SIV, which is deterministic so a stored key can be found again;
                // values use AES256_GCM.
                EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                try {
                    // Each call builds a new preferences object over the storedValues file using
                    // the storage's master key.
                    return EncryptedSharedPreferences.create(context, "storedValues", storage.masterKey, keyScheme, valueScheme);
                } catch (GeneralSecurityException | IOException e) {
                    // Security and I/O failures are rethrown unchecked, so callers see an
                    // IllegalStateException that wraps the cause.
                    throw new IllegalStateException(e);
                }
            case 2:
                // Clears the stored data of the signed-in user.
                SharedPreferenceStorage sharedPreferenceStorage2 = this.session;
                KProperty[] properties = SharedPreferenceStorage.properties;
                // The two IDs are reset to 0 rather than null; the other user fields below are set
                // to null.
                sharedPreferenceStorage2.accountIdProp.setValue(sharedPreferenceStorage2, properties[1], 0L);
                sharedPreferenceStorage2.currentUserIdProp.setValue(sharedPreferenceStorage2, properties[0], 0L);
                sharedPreferenceStorage2.userTypeProp.setValue(sharedPreferenceStorage2, properties[2], null);
                sharedPreferenceStorage2.currentUserRolesProp.setValue(sharedPreferenceStorage2, properties[23], null);
                sharedPreferenceStorage2.currentUserPermissionsProp.setValue(sharedPreferenceStorage2, properties[24], null);
                sharedPreferenceStorage2.userDisplayNameProp.setValue(sharedPreferenceStorage2, properties[6], null);
                // The expiration date does not go through setValue. The delegate's lazily created
                // preferences are edited directly to store -1 under accountExpirationDate, and
                // apply writes asynchronously.
                KProperty expirationProperty = properties[5];
                PlainPreference accountExpirationDate = sharedPreferenceStorage2.accountExpirationDateProp;
                Intrinsics.checkNotNullParameter(expirationProperty, "property");
                ((SharedPreferences) ((Lazy) accountExpirationDate.preferences).getValue()).edit().putLong("accountExpirationDate", -1L).apply();
                sharedPreferenceStorage2.accountBarcodeProp.setValue(sharedPreferenceStorage2, properties[4], null);
                sharedPreferenceStorage2.preferredEventFiltersProp.setValue(sharedPreferenceStorage2, properties[18], null);
                // Explore filters are cleared through a setter rather than a property delegate.
                sharedPreferenceStorage2.setPreferredExploreFilters(null);
                sharedPreferenceStorage2.preferredLocationIdentifiersProp.setValue(sharedPreferenceStorage2, properties[20], null);
                sharedPreferenceStorage2.encodedIdProp.setValue(sharedPreferenceStorage2, properties[3], null);
                sharedPreferenceStorage2.hiddenDisclaimerForUsersListProp.setValue(sharedPreferenceStorage2, properties[27], null);
                sharedPreferenceStorage2.cookiesProp.setValue(sharedPreferenceStorage2, properties[10], null);
                // Returns Unit, since this branch runs only for its side effects.
                return Unit.INSTANCE;
            default:
                SharedPreferenceStorage sharedPreferenceStorage3 = this.session;
                KProperty memberProperty = SharedPreferenceStorage.properties[13];
                // Both the stored member and the temporary selection are given null.
                sharedPreferenceStorage3.selectedConsortiaMemberProp.setValue(sharedPreferenceStorage3, memberProperty, null);
                sharedPreferenceStorage3.setTemporarySelectedConsortiaMember(null);
                return Unit.INSTANCE;
        }
    }
}
