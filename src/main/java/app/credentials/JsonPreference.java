/*
 * Backs a Kotlin delegated property with a JSON string in shared preferences. The preferences are
 * opened on the first read or write.
 */
package app.credentials;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * A property kept as JSON under one key of lazily opened preferences; a missing key reads as null.
 */
public final class JsonPreference {
    private final Lazy prefs;
    private final String key;
    private final TypeToken<?> type;

    public JsonPreference(Lazy prefs, String key, TypeToken<?> type) {
        this.prefs = prefs;
        this.key = key;
        this.type = type;
    }

    public Object getValue(Object thisRef, KProperty property) {
        String json = ((SharedPreferences) prefs.getValue()).getString(key, null);
        // A stored null is written as the text null, which also reads back as null.
        return json == null ? null : new Gson().fromJson(json, type.getType());
    }

    /**
     * apply writes in the background, but the next read already sees the new value.
     */
    public void setValue(Object thisRef, KProperty property, Object value) {
        ((SharedPreferences) prefs.getValue()).edit().putString(key, new Gson().toJson(value)).apply();
    }
}
