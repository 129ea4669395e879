/*
 * Declares one operation that takes a stack trace array and returns an array.
 */
package app.stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
