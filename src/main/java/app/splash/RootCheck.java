/*
 * Decides whether the device counts as rooted from two signals: the build tags, then a fixed list
 * of su paths. The first hit ends the check.
 */
package app.splash;

import android.os.Build;

import java.io.File;

/**
 * The start's root check (StartupViewModel.jailbrokenLive): a build signed with test keys or an su
 * binary in one of the usual places counts as a rooted device.
 */
public final class RootCheck {
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"};

    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A null Build.TAGS skips this test and falls through to the file checks.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Paths are tried in array order and the first existing one returns true. If no path
        // exists the result is false.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
