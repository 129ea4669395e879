/*
 * Value type holding an error message, the barcode it concerns, an optional checkout error type
 * and a severity, with value-based equals, hashCode and toString.
 */
package app.barcode2;

import app.checkout.CheckoutError;
import kotlin.jvm.internal.Intrinsics;
import app.ui.webview.StatusLevel;

public final class BarcodeError {
    public final String error;
    public final String barcode;
    public final CheckoutError errorType;
    public final StatusLevel severityLevel;

    /**
     * The mask marks which trailing arguments take defaults: bit 4 forces errorType to null and
     * bit 8 forces severityLevel to CRITICAL, so mask 12 ignores both passed values. The null
     * check runs after the defaults are applied, so a null severity is accepted only when bit 8 is
     * set.
     */
    public BarcodeError(String error, String barcode, CheckoutError errorType, StatusLevel severityLevel, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            errorType = null;
        }
        if ((defaultsMask & 8) != 0) {
            severityLevel = StatusLevel.CRITICAL;
        }
        Intrinsics.checkNotNullParameter(severityLevel, "severityLevel");
        this.error = error;
        this.barcode = barcode;
        this.errorType = errorType;
        this.severityLevel = severityLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeError)) {
            return false;
        }
        BarcodeError barcodeError = (BarcodeError) obj;
        String otherError = barcodeError.error;
        if (!Intrinsics.areEqual(this.error, otherError)) {
            return false;
        }
        if (!Intrinsics.areEqual(barcode, barcodeError.barcode)) {
            return false;
        }
        // The type and the severity are compared by reference, not with equals.
        if (errorType != barcodeError.errorType) {
            return false;
        }
        return severityLevel == barcodeError.severityLevel;
    }

    @Override
    public final int hashCode() {
        String error = this.error;
        // Combines the fields with the usual multiply-by-31 scheme, counting null fields as 0;
        // severityLevel needs no null guard because the constructor rejects null.
        int hash = (error == null ? 0 : error.hashCode()) * 31;
        String barcode = this.barcode;
        int hash1 = (hash + (barcode == null ? 0 : barcode.hashCode())) * 31;
        CheckoutError errorType = this.errorType;
        int hash2 = (hash1 + (errorType != null ? errorType.hashCode() : 0)) * 31;
        return severityLevel.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "BarcodeError(error=" + error + ", barcode=" + barcode + ", errorType=" + errorType + ", severityLevel=" + severityLevel + ")";
    }
}
