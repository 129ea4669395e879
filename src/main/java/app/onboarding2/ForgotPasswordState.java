package app.onboarding2;

import n6.Announcer;

import y9.EnumEntries;

/**
 * Single constant, so the SUCCESS case is the only one the handler accepts.
 */
public enum ForgotPasswordState {

    SUCCESS;

    private static final EnumEntries ENTRIES = Announcer.enumEntries(values());
}
