/*
 * Reads the text-type value from a view translation response, for use when applying translated
 * text.
 */
package app.translation;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationHelper {
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
