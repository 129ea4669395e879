/*
 * Checked exception type offering the four standard message and cause constructors.
 */
package core.version;

public final class VersionFormatException extends Exception {
    public VersionFormatException() { super(); }
    public VersionFormatException(String str) { super(str); }
    public VersionFormatException(String str, Throwable th) { super(str, th); }
    public VersionFormatException(Throwable th) { super(th); }
}
