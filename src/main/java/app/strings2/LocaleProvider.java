/*
 * Supplies the Locale to use; SharedPreferencesLocaleProvider implements it lazily.
 */
package app.strings2;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
