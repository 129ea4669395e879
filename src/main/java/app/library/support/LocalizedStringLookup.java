package app.library.support;

import java.util.Map;

import androidx.datastore.preferences.protobuf.X_2;

import app.strings.LocalizedKey;

/**
 * Utility functions for presentation of localized strings types.
 */
public abstract class LocalizedStringLookup {
    public static final int STABILITY = 0;

    /**
     * Looks up the value stored under the checkout gateway prefix joined with the key.
     * @param key The key of a strings entry
     * @param localisations The mapped values to query, may be null
     * @return The value, or an empty string ("") if there is none.
     */
    public static final String getLocalizedString(LocalizedKey key, Map localisations) {
        // The lookup key is the checkout gateway prefix joined with the entry key, so only
        // prefixed entries can be found.
        String checkoutGatewayKey = X_2.k(LocalizedKey.CHECKOUT_GATEWAY_PREFIX.getKey(), key.getKey());
        String value = localisations != null ? (String) localisations.get(checkoutGatewayKey) : null;
        // A null map, a missing entry and a null value all return "", so callers cannot tell these
        // cases apart.
        return value == null ? "" : value;
    }
}
