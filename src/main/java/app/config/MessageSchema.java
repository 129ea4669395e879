/*
 * Holds a lookup table from each checkout access policy to the branch number that a switch over it
 * uses.
 */
package app.config;

import com.selsanex.core.datamodels.CheckoutAccessPolicy;

/**
 * LibraryFeatureChecker's switch over CheckoutAccessPolicy (Kotlin's when-mapping): the policy's
 * ordinal gives its branch, 1 disabled, 2 and 3 everyone, 4 staff only.
 */
final class MessageSchema {
    /**
     * Sized to hold every policy. A policy not set below stays 0, which matches no branch.
     */
    static final int[] checkoutAccessPolicyMapping = new int[CheckoutAccessPolicy.values().length];

    static {
        checkoutAccessPolicyMapping[CheckoutAccessPolicy.DISABLED.ordinal()] = 1;
        checkoutAccessPolicyMapping[CheckoutAccessPolicy.ENABLED_FOR_ALL.ordinal()] = 2;
        checkoutAccessPolicyMapping[CheckoutAccessPolicy.ENABLED_FOR_ALL_RFID.ordinal()] = 3;
        checkoutAccessPolicyMapping[CheckoutAccessPolicy.ENABLED_FOR_STAFF.ordinal()] = 4;
    }
}
