/*
 * Maps each ForgotPasswordState ordinal to a switch case number: SUCCESS gets 1, and any slot left
 * unset stays 0.
 */
package app.onboarding2;

/**
 * Switch mapping for ForgotPasswordState values.
 */
public abstract class SuccessStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ForgotPasswordState.values().length];
        try {
            mapping[ForgotPasswordState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
