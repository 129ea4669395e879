/*
 * Maps fractional amounts to plural-form buckets. Each constant carries a float, and the static
 * block indexes the constants by that float for exact-match lookup through getMap.
 */
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;

public enum RatioBucket {
  ZERO(0.0f),
  ZERO_HALF(0.5f),
  ONE(1.0f),
  OTHER(2.0f);

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  public static final RatioBucketCompanion Companion = new RatioBucketCompanion();
  private static final Map<Float, RatioBucket> map;
  private final float value;

  static {
    RatioBucket[] values = values();
    // Sized for the four constants, with a floor of 16.
    int mapCapacity = MapsKt.mapCapacity(values.length);
    if (mapCapacity < 16) {
      mapCapacity = 16;
    }
    Map linkedHashMap = new LinkedHashMap(mapCapacity);
    for (RatioBucket ratioBucket : values) {
      linkedHashMap.put(Float.valueOf(ratioBucket.value), ratioBucket);
    }
    map = linkedHashMap;
  }

  RatioBucket(float f) {
    this.value = f;
  }

  /**
   * Keys are 0.0, 0.5, 1.0 and 2.0 as boxed Floats; get returns null for any other value.
   */
  public static final Map getMap() {
    return map;
  }
}
