package app.config;

/**
 * The companion of {@link CountBucket}; its map is read through {@link CountBucket#getMap()}.
 */
public final class CountBucketCompanion {
}
