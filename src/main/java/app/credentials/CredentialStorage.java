/*
 * Gets, sets and clears one stored credential.
 */
package app.credentials;

/**
 * Keeps the signed-in user's card number and PIN (or password) for signing in again.
 */
public interface CredentialStorage {
    Credential getCredential();

    void setCredential(Credential credential);

    void clear();
}
