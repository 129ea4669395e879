/*
 * Lets Gson read category types by their string value instead of by enum name.
 */
package app.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.selsanex.core.datamodels.CategoryType;

import java.lang.reflect.Type;

/** Reads a CategoryType from the string it carries ("search", "webview", ...); an unknown one is null. */
public final class CategoryTypeAdapter implements JsonDeserializer<CategoryType> {
    @Override
    public CategoryType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        for (CategoryType type : CategoryType.values()) {
            // An exact, case-sensitive match against each type's value. An object element makes
            // getAsString throw.
            if (type.getValue().equals(json.getAsString())) {
                return type;
            }
        }
        // An unknown value gives null rather than an error, so callers must allow a missing type.
        return null;
    }
}
