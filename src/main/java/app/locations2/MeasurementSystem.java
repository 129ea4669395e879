package app.locations2;

import app.common.Announcer;

import app.enums.EnumEntries;

/**
 * Only METRIC selects kilometres; both other systems use miles.
 */
public enum MeasurementSystem {

    IMPERIAL_US,

    IMPERIAL,

    METRIC;

    private static final EnumEntries $ENTRIES = Announcer.entriesOf(values());
}
