/*
 * Lists the two login methods: password and PIN.
 */
package app.config;


import kotlin.enums.EnumEntries;

public enum LoginMethod {
  PASSWORD,
  PIN;

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
