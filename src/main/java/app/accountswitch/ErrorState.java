/*
 * Result model whose only state is the isMultiAccount flag, so equals, hashCode and toString all
 * depend on that flag alone.
 */
package app.accountswitch;

import n6.ResultModel;

/**
 * Specify an error state.
 */
public final class ErrorState extends ResultModel {
    public final boolean isMultiAccount;

    public ErrorState(boolean isMultiAccount) {
        this.isMultiAccount = isMultiAccount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return this.isMultiAccount == ((ErrorState) other).isMultiAccount;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike.
        return Boolean.hashCode(this.isMultiAccount);
    }

    @Override
    public final String toString() {
        return "ErrorModel(isMultiAccount=" + this.isMultiAccount + ")";
    }
}
