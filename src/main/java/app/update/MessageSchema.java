package app.update;

/**
 * What AppUpdateHandler reports update outcomes to: the start's view model (StartupViewModel).
 */
public interface MessageSchema {
}
