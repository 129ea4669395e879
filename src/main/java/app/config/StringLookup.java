/*
 * A function object that LocalizedStrings maps over candidate locale keys. Given a locale key, it
 * returns the string for stringKey in that locale's settings section, or null. It loads settings
 * lazily through the owner's provider, which it casts to SettingsLoader.
 */
package app.config;

import com.selsanex.core.datamodels.GlobalSettings;
import com.selsanex.core.datamodels.SettingsData;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


public final class StringLookup implements Function1 {
  /**
   * With mode 0, null locale keys return null; any other mode throws on a null key.
   */
  public final int mode;
  public final LocalizedStrings owner;
  public final String stringKey;

  public StringLookup(LocalizedStrings localizedStrings, String str, int mode) {
    this.mode = mode;
    this.owner = localizedStrings;
    this.stringKey = str;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.mode) {
      case 0: {
        String str = (String) obj;
        if (str != null) {
          SettingsLoader settingsLoader = (SettingsLoader) this.owner.settingsProvider;
          // Settings load on first use. If loading fails, settings stays null, this lookup returns
          // null, and the next call tries again.
          if (settingsLoader.settings == null) {
            settingsLoader.load();
          }
          GlobalSettings globalSettings = settingsLoader.settings;
          // A missing locale section, strings map or key each give null, which lets mapNotNull
          // move on to the next locale.
          SettingsData settingsData = globalSettings != null ? (SettingsData) globalSettings.getGlobalSettings().get(str) : null;
          HashMap<String, String> strings = settingsData != null ? settingsData.getStrings() : null;
          return strings != null ? strings.get(this.stringKey) : null;
        }
        return null;
      }
      default: {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "localeKey");
        SettingsLoader settingsLoader2 = (SettingsLoader) this.owner.settingsProvider;
        if (settingsLoader2.settings == null) {
          settingsLoader2.load();
        }
        GlobalSettings globalSettings2 = settingsLoader2.settings;
        SettingsData settingsData2 = globalSettings2 != null ? (SettingsData) globalSettings2.getGlobalSettings().get(str2) : null;
        HashMap<String, String> strings2 = settingsData2 != null ? settingsData2.getStrings() : null;
        return strings2 != null ? strings2.get(this.stringKey) : null;
      }
    }
  }
}
