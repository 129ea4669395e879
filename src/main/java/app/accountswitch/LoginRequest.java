/*
 * Immutable result model for a login, holding a username, a password, a multi-account flag and
 * session data. Equality and hashing cover all four fields, so two requests with the same
 * credentials but different session data are distinct.
 */
package app.accountswitch;

import app.util.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.core.datamodels.SessionData;

import n6.ResultModel;

public final class LoginRequest extends ResultModel {
    public final String username;
    public final String password;
    public final boolean isMultiAccount;
    public final SessionData sessionData;


    public LoginRequest(String username, String password, boolean isMultiAccount,
                        SessionData sessionData) {
        // Rejects a null username, password or sessionData with an exception before any field is
        // assigned; isMultiAccount is primitive and needs no check.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        this.username = username;
        this.password = password;
        this.isMultiAccount = isMultiAccount;
        this.sessionData = sessionData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequest)) {
            return false;
        }
        LoginRequest instance = (LoginRequest) other;
        // Fields are compared in order, and the first mismatch returns false; Intrinsics.areEqual
        // tolerates nulls.
        if (!Intrinsics.areEqual(this.username, instance.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, instance.password)) {
            return false;
        }
        if (this.isMultiAccount != instance.isMultiAccount) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionData, instance.sessionData);
    }

    @Override
    public final int hashCode() {
        // Starts from username.hashCode() * 31, folds in password and isMultiAccount through the
        // BundleHelper helpers with multiplier 31, then adds sessionData's hash, so each field
        // compared by equals feeds the result.
        return this.sessionData.hashCode() + BundleHelper.hashBoolean(this.isMultiAccount, BundleHelper.hashString(this.password, this.username.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CardsStorageModel(username=" + this.username + ", password=" + this.password + ", isMultiAccount=" + this.isMultiAccount + ", sessionData=" + this.sessionData + ")";
    }
}
