/*
 * Value type for a conflict failure carrying a numeric status code, an error key, a message and an
 * optional metadata id. Equality, hashing and toString are all built from these four fields.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ConflictError extends ErrorResult {

    /**
     * Unlike the other ErrorResult types here, the constructor checks none of these, so errorKey,
     * message and metaDataId may each be null.
     */
    public final int statusCode;
    public final String errorKey;
    public final String message;
    public final Long metaDataId;

    public ConflictError(
        final int statusCode,
        final String errorKey,
        final String message,
        final Long metaDataId
    ) {
        this.statusCode = statusCode;
        this.errorKey = errorKey;
        this.message = message;
        this.metaDataId = metaDataId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConflictError)) return false;
        ConflictError that = (ConflictError) other;
        if (this.statusCode != that.statusCode) return false;
        // Intrinsics.areEqual treats two nulls as equal, so two errors that both have a null key
        // still match.
        if (!Intrinsics.areEqual(this.errorKey, that.errorKey)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.metaDataId, that.metaDataId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, mapping null to 0, so equal
        // errors always hash alike.
        int result = Integer.hashCode(statusCode);
        result = result * 31 + (errorKey == null ? 0 : errorKey.hashCode());
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (metaDataId == null ? 0 : metaDataId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConflictError(statusCode=" + statusCode + ", errorKey=" + errorKey + ", " + "message=" + message + ", metaDataId=" + metaDataId + ")";
    }
}
