/*
 * Declares the string operations: keyed lookup with locale fallback, plural forms for int and
 * float counts, a loading label, and app and library names.
 */
package app.config;

import java.util.HashMap;

public interface StringProvider {
  String getAppName();

  String getStringForKey(String str);

  String getDefaultLocaleString(String str);

  String getPluralString(HashMap hashMap, int i);

  String getStringWithFallback(String str, String str2);

  String getLoadingLabel();

  String getLibraryFullName();

  String getFormattedPluralString(HashMap hashMap, float f);
}
