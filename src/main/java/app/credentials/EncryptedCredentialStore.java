/*
 * Keeps one Credential in an encrypted preferences file. The constructor builds an AES256_GCM
 * master key, then a Lazy whose first read creates the file through CredentialStorageAction kind
 * 0. getCredential and setCredential go through a JsonPreference for key credential that shares
 * that Lazy. clear runs kind 1 to empty the file.
 */
package app.credentials;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

import android.content.Context;

import com.google.gson.reflect.TypeToken;


import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.Lazy;

public final class EncryptedCredentialStore implements CredentialStorage {
    public static final KProperty[] properties;
    public final Context appContext;
    public final JsonPreference credentialProperty;
    public final MasterKey masterKey;
    public final Lazy prefs;
    public final CredentialStorageAction clearCredentials;

    static {
        // Single property entry at index 0; getCredential and setCredential both hand it to the
        // JsonPreference.
        properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(EncryptedCredentialStore.class, "credential", "getCredential()Lcom/selsanex/core/helpers/sharedpreferences/Credential;", 0))};
    }

    public EncryptedCredentialStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        try {
            // A key-creation failure is wrapped unchecked, so constructing the store throws
            // IllegalStateException.
            this.masterKey = keyBuilder.build();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        // appContext and masterKey are assigned above because kind 0 reads both from this object
        // when the Lazy first runs.
        this.prefs = kotlin.LazyKt.lazy(new CredentialStorageAction(this, 0));
        this.credentialProperty = new JsonPreference(this.prefs, "credential", new TypeToken<Credential>() {});
        this.clearCredentials = new CredentialStorageAction(this, 1);
    }

    public final Credential getCredential() {
        KProperty reflectionFactory = properties[0];
        return (Credential) this.credentialProperty.getValue(this, reflectionFactory);
    }

    public final void setCredential(Credential credential) {
        this.credentialProperty.setValue(this, properties[0], credential);
    }

    public final void clear() {
        this.clearCredentials.invoke();
    }
}
