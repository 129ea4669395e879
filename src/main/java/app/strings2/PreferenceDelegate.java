/*
 * Reads and writes one SharedPreferences entry, fixed by preferenceKey, as either a long or a
 * string. The SharedPreferences instance comes from a Lazy, so it is obtained on the first get or
 * put and reused by every later call.
 */
package app.strings2;

import android.content.SharedPreferences;
import app.credentials.SharedPreferenceStorage;
import kotlin.Lazy;
import properties.Property;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceDelegate {
    public final Lazy preferencesLazy;
    public final String preferenceKey;

    public PreferenceDelegate(final Lazy preferencesLazy, final String preferenceKey) {
        this.preferencesLazy = preferencesLazy;
        this.preferenceKey = preferenceKey;
    }

    public Long getLong(final SharedPreferenceStorage sharedPreferenceStorage, final Property property) {
        Intrinsics.checkNotNull(property, "property");
        // Returns 0 when the key is absent, so a stored 0 and a missing entry look the same.
        return ((SharedPreferences) this.preferencesLazy.getValue()).getLong(this.preferenceKey, 0L);
    }

    public String getString(final Object o, final Property property) {
        Intrinsics.checkNotNull(o, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        // Returns null when the key is absent.
        return ((SharedPreferences) this.preferencesLazy.getValue()).getString(this.preferenceKey, null);
    }

    /**
     * apply updates the in-memory value at once and writes to disk asynchronously, so a getLong
     * that follows sees n.
     */
    public void putLong(final SharedPreferenceStorage packId, final Property property, final long n) {
        Intrinsics.checkNotNull(property, "property");
        ((SharedPreferences) this.preferencesLazy.getValue()).edit().putLong(this.preferenceKey, n).apply();
    }

    public void putString(final Object o, final Property property, final String s) {
        Intrinsics.checkNotNull(o, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        ((SharedPreferences) this.preferencesLazy.getValue()).edit().putString(this.preferenceKey, s).apply();
    }
}
