package app.credentials;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

import android.content.Context;

import com.selsanex.core.helpers.sharedpreferences.CredentialStorageImpl$credential$2;

import app.holder.HoursPresenter;

import n6.m0_2;

import app.library.support.r2_2;

import p2.h_2;

import kotlin.Lazy;

/**
 * Keeps the current credential in a separate encrypted preferences file.
 */
public final class EncryptedCredentialStore implements CredentialStorage {
    public static final KProperty[] properties;
    public final Context appContext;
    public final HoursPresenter credentialProperty;
    public final R2.f_2 masterKey;
    public final Lazy prefs;
    public final CredentialStorageAction clearCredentials;

    static {
        properties = new KProperty[]{m0_2.a(EncryptedCredentialStore.class, "credential", "getCredential()Lcom/selsanex/core/helpers/sharedpreferences/Credential;")};
    }

    public EncryptedCredentialStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        // The master key is built before prefs so the lazy opener in kind 0 can read it.
        r2_2 keyBuilder = new r2_2(context);
        keyBuilder.p(h_2.AES256_GCM);
        this.masterKey = keyBuilder.f();
        // Encrypted preferences are opened lazily on first access, not in the constructor.
        this.prefs = kotlin.LazyKt.lazy(new CredentialStorageAction(this, 0));
        this.credentialProperty = new HoursPresenter(this.prefs, "credential", new CredentialStorageImpl$credential$2());
        // Kind 1 clears all stored credentials when invoked.
        this.clearCredentials = new CredentialStorageAction(this, 1);
    }

    public final Credential getCredential2() {
        // Index 0 must match the "credential" entry in properties.
        KProperty reflectionFactory = properties[0];
        return (Credential) this.credentialProperty.getValue2(this, reflectionFactory);
    }
}
