package app.navigation

import app.config.FeatureFlag
import app.config.FeatureFlagProvider

/** Switches of the settings screens, each backed by a library feature flag (none yet). */
enum class ViewModelFeatureFlags(val flag: FeatureFlag)

/** Each switch with its flag's state, read once by the view model. */
fun FeatureFlagProvider.getLogToRemoteConfig(): Map<ViewModelFeatureFlags, Boolean> =
    ViewModelFeatureFlags.values().associateWith { isEnabled(it.flag) }
