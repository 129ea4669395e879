package app.error;

/**
 * The base of the errors a failed call is mapped to for the screens (conflict, network, server,
 * maintenance, none).
 */
public abstract class ErrorResult {
}
