/*
 * An options type with no fields, whose equals, hashCode and toString all give fixed results, so
 * any two instances compare equal and print the same text.
 */
package app.library.support;

public final class LoggingOptions {
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any LoggingOptions equals any other, which keeps equals consistent with the constant
        // hashCode.
        if (object instanceof LoggingOptions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        // 97 is only the starting capacity of the builder.
        StringBuilder sb = new StringBuilder(97);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append("vision-common");
        sb.append(", enableFirelog=");
        sb.append(true);
        sb.append(", firelogEventType=");
        sb.append(1);
        sb.append("}");
        return sb.toString();
    }
}
