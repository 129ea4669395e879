/*
 * Backs Kotlin delegated properties of string, long or date type with one shared-preferences key.
 * The getter is chosen by type, and dates are stored as epoch milliseconds.
 */
package app.credentials;

import android.content.SharedPreferences;
import java.util.Date;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * A string, number or date property kept under one key of lazily opened preferences; a missing
 * key reads as null, 0, or (dates, stored as epoch ms) null for -1.
 */
public final class PlainPreference {
    public final Lazy preferences;
    private final String key;

    public PlainPreference(Lazy preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) preferences.getValue();
    }

    public String getString(Object thisRef, KProperty property) {
        return prefs().getString(key, null);
    }

    public long getLong(Object thisRef, KProperty property) {
        return prefs().getLong(key, 0L);
    }

    public Date getDate(Object thisRef, KProperty property) {
        // -1 marks a missing date, because 0 is a real date.
        long time = prefs().getLong(key, -1L);
        return time == -1L ? null : new Date(time);
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Only Long, Date, null and String are handled. Any other type, such as an Integer, fails
        // the String cast.
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Date) {
            editor.putLong(key, ((Date) value).getTime());
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
