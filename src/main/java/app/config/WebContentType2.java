/*
 * Holds the web content type strings that LibraryFeatureChecker matches against the gateway's
 * webContentTypes list for the online-resource, news and blog flags.
 */
package app.config;


import kotlin.enums.EnumEntries;

public enum WebContentType2 {
  ONLINE_RESOURCES("online-resource"),
  NEWS("news"),
  BLOGS("blog");

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  private final String value;

  WebContentType2(String str) {
    this.value = str;
  }

  public final String getValue() {
    return this.value;
  }
}
