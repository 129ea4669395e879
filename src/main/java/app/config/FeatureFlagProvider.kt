package app.config

fun interface FeatureFlagProvider {
    fun isEnabled(feature: FeatureFlag): Boolean
}
