/*
 * Maps a locale's country code to a measurement system. The code is upper-cased with the default
 * locale, then matched: US gives IMPERIAL_US, GB, LR and MM give IMPERIAL, and every other code,
 * including an empty one, gives METRIC.
 */
package app.library.support;

import java.util.Locale;

import app.locations2.MeasurementSystem;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleUnits {

    public static final int DEFAULT_VALUE = 0;

    public static MeasurementSystem getMeasurementSystem(Locale $this$measurementSystem) {

        String country = $this$measurementSystem.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String upperCase = country.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Each hash test only narrows the choice; every branch confirms with equals on one code. A
        // different string sharing one of these hashes therefore still falls through to METRIC.
        int hash = upperCase.hashCode();
        if (hash != 2267) {
            if (hash != 2438) {
                if (hash != 2464) {
                    if (hash == 2718 && upperCase.equals("US")) {
                        return MeasurementSystem.IMPERIAL_US;
                    }
                } else if (upperCase.equals("MM")) {
                    return MeasurementSystem.IMPERIAL;
                }
            } else if (upperCase.equals("LR")) {
                return MeasurementSystem.IMPERIAL;
            }
        } else if (upperCase.equals("GB")) {
            return MeasurementSystem.IMPERIAL;
        }
        return MeasurementSystem.METRIC;

    }

}
