/*
 * Holds the remote-config parameter names that LibraryFeatureChecker reads in pairs: key with IV,
 * and measurement ID with client secret.
 */
package app.config;


import kotlin.enums.EnumEntries;

public enum Ga4Key {
  GA4_KEY("GA4_PARAMETER"),
  GA4_IV("GA4_IV"),
  GA4_MEASUREMENT_ID("libraryPropertyMeasurementId"),
  GA4_CLIENT_SECRET("libraryPropertyClientSecret");

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  private final String key;

  Ga4Key(String str) {
    this.key = str;
  }

  public final String getKey() {
    return this.key;
  }
}
