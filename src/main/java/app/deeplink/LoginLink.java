/*
 * Stateless login destination shared as one INSTANCE, so callers can compare it by identity.
 */
package app.deeplink;

public final class LoginLink extends DeepLink {
    public static final LoginLink INSTANCE = new LoginLink();
}
