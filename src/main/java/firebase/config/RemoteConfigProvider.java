package firebase.config;

import kotlin.jvm.internal.Intrinsics;

import n6.H2;

import o9.c_2;

import v8.b_2;
import v8.h_2;
import v8.l_2;

import x7.e_2;

public abstract class RemoteConfigProvider implements c_2 {
    /**
     * Returns the "firebase" config instance with a minimum fetch interval of two seconds. A
     * negative interval is rejected with IllegalArgumentException.
     */
    public static v8.c_2 getRemoteConfig() {
        v8.c_2 config = ((l_2) e_2.c().b(l_2.class)).a("firebase");
        Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
        h_2 settingsBuilder = new h_2();
        long seconds = 2;
        if (seconds < 0) {
            throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ").append(seconds).append(" is an invalid argument").toString());
        }
        settingsBuilder.b = seconds;
        h_2 settings = new h_2(settingsBuilder);
        b_2 initializer = new b_2(0, config, settings);
        H2.c(config.b, initializer);
        config.b();
        return config;
    }
}
