/*
 * Single forgot-password state, SUCCESS, which ForgotPasswordHandler answers by building success
 * args.
 */
package app.onboarding2;


import kotlin.enums.EnumEntries;

public enum ForgotPasswordState {

    SUCCESS;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
