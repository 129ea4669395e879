/*
 * Maps small integer counts to plural-form buckets. Each constant holds an int, and the static
 * block builds a lookup from that int to its constant. Callers read the lookup through getMap to
 * pick a bucket for an exact count.
 */
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.collections.MapsKt;


import java.util.Iterator;

import kotlin.enums.EnumEntries;

public enum CountBucket {
  ZERO(0),
  ONE(1),
  OTHER(2);

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  public static final CountBucketCompanion Companion = new CountBucketCompanion();
  private static final Map<Integer, CountBucket> map;
  private final int value;

  static {
    int mapCapacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
    // The capacity never drops below 16, so the three entries fit without the map resizing.
    if (mapCapacity < 16) {
      mapCapacity = 16;
    }
    Map linkedHashMap = new LinkedHashMap(mapCapacity);
    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      CountBucket countBucket = (CountBucket) iterator.next();
      linkedHashMap.put(Integer.valueOf(countBucket.value), countBucket);
    }
    map = linkedHashMap;
  }

  CountBucket(int i) {
    this.value = i;
  }

  /**
   * Holds only the keys 0, 1 and 2. For any other count, such as 5, get returns null, and callers
   * fall back themselves.
   */
  public static final Map getMap() {
    return map;
  }
}
