/*
 * Fills display fields on lists of LocationData: opening status, distance from the user, and
 * preferred-branch marking. Each method walks every element in order and writes its results back
 * onto that element, returning nothing. Each one looks up localized text through the given
 * StringProvider.
 */
package app.locations2;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.location.Location;

import app.config.StringProvider;
import kotlin.Pair;
import app.library.support.BranchHoursFormatter;
import app.library.support.LocaleUnits;
import app.library.support.StringFormatter;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.strings2.LocationStrings;

import com.selsanex.core.datamodels.CentrePointData;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.MapLocationData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LocationDataUpdater {
    public static final void setAvailabilityStatuses(List<? extends LocationData> locations, Locale locale, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(locations, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        Iterator<? extends LocationData> iterator = locations.iterator();
        while (iterator.hasNext()) {
            LocationData locationData = iterator.next();
            // Each location's status is recomputed and overwrites the previous value.
            locationData.setLatestAvailabilityStatus(BranchHoursFormatter.computeBranchStatus(stringProvider, locationData, locale));
        }
    }

    public static final void updateDistances(List<? extends LocationData> locations, Location currentLocation, Locale locale, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(locations, "<this>");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        for (LocationData locationData : locations) {
            MapLocationData mapLocation = locationData.getMapLocation();
            if (mapLocation != null) {
                CentrePointData centrePoint = mapLocation.getCentrePoint();
                // Locations without a map location, centre point, latitude or longitude are
                // skipped and keep any earlier distance values.
                if ((centrePoint != null) && (centrePoint.getLat() != null) && (centrePoint.getLng() != null)) {
                    Location location = new Location("");
                    location.setLatitude(centrePoint.getLat());
                    location.setLongitude(centrePoint.getLng());
                    // distanceTo returns metres, so dividing by 1000 gives kilometres.
                    float distanceTo = currentLocation.distanceTo(location) / 1000;
                    float distance = distanceTo;
                    // Kilometres become miles outside the metric system.
                    if (LocaleUnits.getMeasurementSystem(locale) != MeasurementSystem.METRIC) {
                        distance *= 0.62137f;
                    }
                    // Rounds to one decimal with HALF_EVEN. For example, 1500 m is 1.5 km under
                    // metric; otherwise 1.5 * 0.62137 = 0.93 miles, which becomes 0.9.
                    float floatValue = new BigDecimal(distance).setScale(1, RoundingMode.HALF_EVEN).floatValue();
                    MeasureFormat measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT);
                    // The unit uses the same METRIC test as the conversion above, so the label
                    // always matches the number.
                    MeasureUnit measureUnit = LocaleUnits.getMeasurementSystem(locale) == MeasurementSystem.METRIC ? MeasureUnit.KILOMETER : MeasureUnit.MILE;
                    String distanceText;
                    // The test uses the rounded value. A value of 0.9 shows the less-than text
                    // with a formatted one-unit measure, while 0.97 rounds to 1.0 and is shown as
                    // a number.
                    if (floatValue < 1.0f) {
                        String formatMeasures = measureFormat.formatMeasures(new Measure(Integer.valueOf(1), measureUnit));
                        distanceText = StringFormatter.formatStringResource(stringProvider, LocationStrings.LESS_THAN_DISTANCE.getKey(), MapsKt.hashMapOf(new Pair("distance", formatMeasures)));
                    } else {
                        distanceText = measureFormat.formatMeasures(new Measure(Float.valueOf(floatValue), measureUnit));
                        Intrinsics.checkNotNull(distanceText);
                    }
                    // The stored distance is the rounded value in kilometres or miles, not metres.
                    locationData.setDistance(floatValue);
                    locationData.setDistanceDisplayText(distanceText);
                    // The accessibility label wraps the same display text, including the less-than
                    // form.
                    locationData.setDistanceAccessibilityLabel(StringFormatter.formatStringResource(stringProvider, LocationStrings.DISTANCE_PROXIMITY_ACCESSIBILITY_LABEL.getKey(), MapsKt.hashMapOf(new Pair("distance", distanceText))));
                }
            }
        }
    }

    public static final void updatePreferredBranches(List<? extends LocationData> locations, List<String> preferredBranches, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(locations, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        for (LocationData locationData : locations) {
            boolean isPreferredBranch = locationData.isPreferredBranch(preferredBranches);
            locationData.setPreferred(isPreferredBranch);
            // The title string is fetched for every location and dropped for non-preferred ones,
            // which get null display text.
            String preferenceText = stringProvider.getStringForKey(LocationStrings.PREFERRED_LOCATION_TITLE.getKey());
            if (!isPreferredBranch) {
                preferenceText = null;
            }
            locationData.setPreferenceDisplayText(preferenceText);
        }
    }
}
