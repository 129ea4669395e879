package com.selsanex;

/**
 * The build's constants (a Gradle build would generate this class; the Maven build has none).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final String ANALYTICS_PRODUCT_ID = "library-app";
}
