/*
 * Runs one of two deferred operations for an EncryptedCredentialStore, chosen by the kind passed
 * in. Kind 0 builds the encrypted preferences file storedCredentials from the owner's context and
 * master key, and any other kind empties that file through the owner's lazy prefs. The owner uses
 * kind 0 as its Lazy initializer and kind 1 as its clear action.
 */
package app.credentials;

import android.content.SharedPreferences;

import kotlin.Unit;

import androidx.security.crypto.EncryptedSharedPreferences;
import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.jvm.functions.Function0;

public final class CredentialStorageAction implements Function0 {
    public final int kind;
    public final EncryptedCredentialStore owner;

    public CredentialStorageAction(EncryptedCredentialStore encryptedCredentialStore, int kind) {
        this.kind = kind;
        this.owner = encryptedCredentialStore;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the encrypted preferences; any other kind clears them.
        switch (this.kind) {
            case 0:
                EncryptedCredentialStore encryptedCredentialStore = this.owner;
                try {
                    // AES256_SIV encrypts key names deterministically, so the same name always
                    // maps to the same stored entry; values use AES256_GCM.
                    return EncryptedSharedPreferences.create(encryptedCredentialStore.appContext, "storedCredentials", encryptedCredentialStore.masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException | IOException e) {
                    // Checked key-store and I/O failures become an IllegalStateException, so the
                    // Lazy running this throws on that read instead of returning a file.
                    throw new IllegalStateException(e);
                }
            default:
                ((SharedPreferences) this.owner.prefs.getValue()).edit().clear().apply();
                return Unit.INSTANCE;
        }
    }
}
