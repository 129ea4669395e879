/*
 * Resolves UI strings from bundled settings. Each StringLookup reaches those settings by casting
 * the GlobalSettingsProvider to SettingsLoader. A key is tried in the user's locale tag, then the
 * default locale, then falls back to a "????key????" marker or the caller's value. The plural
 * helpers pick a CountBucket or RatioBucket for the number, take that form's template from the
 * given map, and substitute a locale-formatted count.
 */
package app.config;

import app.strings2.CommonStringKey;

import app.strings2.ResourceSection;

import app.strings2.SharedPreferencesLocaleProvider;

import app.credentials.SharedPreferenceStorage;

import kotlin.sequences.SequencesKt;

import kotlin.collections.ArraysKt;

import kotlin.collections.MapsKt;

import formatting.CountFormatter;

import app.library.support.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;


import android.content.Context;
import android.os.Build;

import com.selsanex.core.datamodels.LibraryInformation;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public final class LocalizedStrings implements StringProvider {
  public final Context context;
  public final GlobalSettingsProvider settingsProvider;
  public final SharedPreferenceStorage preferences;
  public final SharedPreferencesLocaleProvider localeProvider;
  /**
   * Key of the default-locale section in settings, tried after the user's locale in every chained
   * lookup.
   */
  public final String defaultLocale;

  public LocalizedStrings(Context context, GlobalSettingsProvider globalSettingsProvider,
                          SharedPreferenceStorage sharedPreferenceStorage,
                          SharedPreferencesLocaleProvider sharedPreferencesLocaleProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(globalSettingsProvider, "globalSettingsProvider");
    Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
    this.context = context;
    this.settingsProvider = globalSettingsProvider;
    this.preferences = sharedPreferenceStorage;
    this.localeProvider = sharedPreferencesLocaleProvider;
    this.defaultLocale = ResourceSection.DEFAULT_LOCALE.getKey();
  }

  /**
   * The application's display label, read from the package manager.
   * Returns an empty string if the package metadata cannot be retrieved.
   */
  @Override
  public String getAppName() {
    try {
      int sdkInt = Build.VERSION.SDK_INT;
      android.content.Context ctx = this.context;
      android.content.pm.ApplicationInfo info;
      // API 33 added the ApplicationInfoFlags overload of getApplicationInfo; older devices use
      // the int-flag form.
      if (sdkInt >= 33) {
        info = ctx.getPackageManager().getApplicationInfo(
            ctx.getPackageName(),
            android.content.pm.PackageManager.ApplicationInfoFlags.of(0));
      } else {
        info = ctx.getPackageManager().getApplicationInfo(
            ctx.getPackageName(),
            android.content.pm.PackageManager.GET_META_DATA);
      }
      Intrinsics.checkNotNull(info);
      return ctx.getPackageManager().getApplicationLabel(info).toString();
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /**
   * Returns the string for [key] in the user's active locale, falling back to the default locale.
   * If no value is found for either, returns a placeholder: "????key????".
   */
  @Override
  public String getStringForKey(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Missing keys show visibly, e.g. "????title????" for key "title", instead of as empty text.
    return getStringWithFallback(key, "????" + key + "????");
  }

  /**
   * Returns the string for [key] in the default locale, or "????key????" if absent.
   */
  @Override
  public String getDefaultLocaleString(final String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Only the default locale is searched here, so the user's locale is ignored. Mode 1 rejects a
    // null locale key.
    String stringStringLookup = (String) SequencesKt.firstOrNull(
        SequencesKt.mapNotNull(ArraysKt.asSequence(new String[]{defaultLocale}), new StringLookup(this, key, 1)));
    if (stringStringLookup == null) {
      stringStringLookup = "????" + key + "????";
    }
    return stringStringLookup;
  }

  /**
   * Returns the string of the plural-form key from [hashMap] for [count], with the formatted count substituted.
   * Uses the [CountBucket] matching [count] exactly, or OTHER when there is none.
   */
  @Override
  public String getPluralString(HashMap hashMap, int count) {
    Intrinsics.checkNotNullParameter(hashMap, "hashMap");
    CountBucket.Companion.getClass();
    // The lookup uses the exact count, so 0 gives ZERO, 1 gives ONE and 2 gives OTHER. A count
    // such as 7 has no entry and becomes OTHER below.
    CountBucket bucket = (CountBucket) CountBucket.getMap().get(count);
    if (bucket == null) {
      bucket = CountBucket.OTHER;
    }
    // If the map has no form for the bucket, String.valueOf turns the null into the text "null",
    // which is formatted like any template.
    String string = String.valueOf(hashMap.get(bucket));
    // The count is formatted for the user's locale before it replaces the count placeholder in the
    // template.
    String formattedCount = CountFormatter.format(count, this.localeProvider);
    return StringFormatter.formatStringResource(this, string, MapsKt.hashMapOf(new Pair("count", formattedCount)));
  }

  /**
   * Returns the string for [key] using the user's locale fallback chain,
   * or [fallbackValue] if no string is defined.
   */
  @Override
  public String getStringWithFallback(String key, String fallbackValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(fallbackValue, "fallbackValue");
    // A null locale adds a null entry that mode 0 skips, so only the default locale is searched.
    Locale locale = this.localeProvider.getLocale();

    // The sequence is lazy, so firstOrNull stops at the first locale that has the key. For
    // example, a user locale "fr-CA" lacking the key falls to defaultLocale, and the fallback
    // value is used only when both lack it.
    String selectedStringStringLookup = (String) SequencesKt.firstOrNull(
        SequencesKt.mapNotNull(
            ArraysKt.asSequence(new String[]{locale != null ? locale.toLanguageTag() : null, defaultLocale}),
            new StringLookup(this, key, 0)));

    return selectedStringStringLookup != null ? selectedStringStringLookup : fallbackValue;
  }

  @Override
  public String getLoadingLabel() {
    return getStringForKey(CommonStringKey.LOADING_ACCESSIBILITY_LABEL.getKey());
  }

  // ─── Library context ──────────────────────────────────────────────────────────

  @Override
  public String getLibraryFullName() {
    LibraryInformation libraryInformation = this.preferences.getLibraryGatewayData();
    String fullName = libraryInformation != null ? libraryInformation.getFullName() : null;
    // Missing gateway data or a missing name gives an empty string.
    return fullName == null ? "" : fullName;
  }

  @Override
  public String getFormattedPluralString(HashMap hashMap, float number) {
    Intrinsics.checkNotNullParameter(hashMap, "hashMap");
    RatioBucket.Companion.getClass();
    // Lookup matches boxed Floats exactly: 0.5f gives ZERO_HALF, 1.0f gives ONE, and 0.75f finds
    // nothing and becomes OTHER. Float equality also means -0.0f misses ZERO.
    RatioBucket bucket = (RatioBucket) RatioBucket.getMap().get(Float.valueOf(number));
    if (bucket == null) {
      bucket = RatioBucket.OTHER;
    }
    String string = String.valueOf(hashMap.get(bucket));
    Locale locale = this.localeProvider.getLocale();
    if (locale == null) {
      // Without a user locale the device default formats the number, e.g. 0.5 as "0,5" under a
      // German default.
      locale = Locale.getDefault();
    }
    String format = NumberFormat.getNumberInstance(locale).format(Float.valueOf(number));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return StringFormatter.format(this, string, MapsKt.mapOf(new Pair("count", format)));
  }
}
