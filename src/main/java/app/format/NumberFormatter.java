/*
 * Formats an int with the digit grouping of the current locale, so 1234 becomes 1,234 in English
 * and 1.234 in German.
 */
package app.format;

import app.strings2.LocaleProvider;

import java.text.NumberFormat;

/**
 * Numbers as the user's locale writes them (a count in "Page (count)", ...).
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int number, LocaleProvider localeProvider) {
        return NumberFormat.getNumberInstance(localeProvider.getLocale()).format(number);
    }
}
