/*
 * Declares lookup of one localized string by key and a list of localized entries.
 */
package app.config;

import java.util.List;

public interface LocalizationSource {
  String getLocalizedString(String str);

  List getLocalizedEntries();
}
