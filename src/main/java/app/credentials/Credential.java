/*
 * Holds one username and password pair as a value object: equals compares both fields with
 * null-safe equality, and hashCode combines the same two fields so that equal pairs hash alike.
 */
package app.credentials;

import kotlin.jvm.internal.Intrinsics;


public final class Credential {
    public final String password;
    public final String username;

    public Credential(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise both fields must match, and two nulls
        // count as equal.
        if (this != obj) {
            if (!(obj instanceof Credential)) {
                return false;
            }
            Credential credential = (Credential) obj;
            if (!Intrinsics.areEqual(this.username, credential.username) || !Intrinsics.areEqual(this.password, credential.password)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null field counts as 0; for example, a null username with password "pw" gives 0 * 31 +
     * "pw".hashCode().
     */
    public final int hashCode() {
        String username = this.username;
        int hashCode = (username != null ? username.hashCode() : 0) * 31;
        String password = this.password;
        return hashCode + (password != null ? password.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("Credential(username=").append(this.username).append(", password=").append(this.password).append(")").toString();
    }
}
