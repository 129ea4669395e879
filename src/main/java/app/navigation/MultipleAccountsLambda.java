/*
 * Lazily reads account feature flags from a FeatureFlagProvider and boxes the answer as a Boolean,
 * with the flag combination chosen by the selector passed at construction.
 */
package app.navigation;

import app.config.FeatureFlag;
import app.config.FeatureFlagProvider;

import kotlin.jvm.functions.Function0;

public final class MultipleAccountsLambda implements Function0 {
    public final int $arity;
    public final FeatureFlagProvider $this_lazyFlag;

    public MultipleAccountsLambda(FeatureFlagProvider featureFlagProvider, int i) {
        this.$arity = i;
        this.$this_lazyFlag = featureFlagProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return Boolean.valueOf(this.$this_lazyFlag.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS));
            case 1:
                // Selector 1 is the only stricter case: it is true only when both
                // MULTIPLE_ACCOUNTS and MULTI_ACCOUNT_FOR_SELF_CHECKOUT are on, and && skips the
                // second lookup when the first is off.
                return Boolean.valueOf(this.$this_lazyFlag.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS) && this.$this_lazyFlag.isEnabled(FeatureFlag.MULTI_ACCOUNT_FOR_SELF_CHECKOUT));
            case 2:
                return Boolean.valueOf(this.$this_lazyFlag.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS));
            case 3:
                return Boolean.valueOf(this.$this_lazyFlag.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS));
            default:
                return Boolean.valueOf(this.$this_lazyFlag.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS));
        }
    }
}
