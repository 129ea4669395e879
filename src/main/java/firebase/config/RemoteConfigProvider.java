/*
 * Returns the Firebase Remote Config singleton after applying a two-second minimum fetch interval
 * and starting a fetch-and-activate.
 */
package firebase.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteConfigProvider implements Factory {
    public static FirebaseRemoteConfig getRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        long seconds = 2;
        settingsBuilder.setMinimumFetchIntervalInSeconds(seconds);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // Neither this call nor fetchAndActivate is awaited, so freshly fetched values may not be
        // active yet when the instance is returned.
        config.setConfigSettingsAsync(settings);
        config.fetchAndActivate();
        return config;
    }
}
