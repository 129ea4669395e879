package app.config;

/**
 * The companion of {@link RatioBucket}; its map is read through {@link RatioBucket#getMap()}.
 */
public final class RatioBucketCompanion {
}
