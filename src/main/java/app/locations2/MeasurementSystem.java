/*
 * Three measurement systems; LocationDataUpdater uses kilometres only for METRIC and miles
 * otherwise.
 */
package app.locations2;


import kotlin.enums.EnumEntries;

public enum MeasurementSystem {

    IMPERIAL_US,

    IMPERIAL,

    METRIC;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
