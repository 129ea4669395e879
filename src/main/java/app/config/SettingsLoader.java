/*
 * Reads the bundled settings.json asset as UTF-8 text, parses it with Gson into GlobalSettings,
 * and keeps the result in the settings field. StringLookup reads that field and calls load when it
 * is still null. load returns Outcome.Success holding the settings, or Outcome.Error with the
 * unknown-load-error key when the asset can't be read or parses to null.
 */
package app.config;

import app.strings2.LocalizableError;

import app.strings2.ErrorStringKey;

import appcontext.AppContextHolder;

import com.selsanex.core.datamodels.GlobalSettings;
import com.selsanex.core.datamodels.Outcome;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLoader implements GlobalSettingsProvider {
  /**
   * Null until a load succeeds; a failed load leaves any earlier value in place.
   */
  public GlobalSettings settings;
  public final AppContextHolder appContext;

  public SettingsLoader(AppContextHolder appContext) {
    this.appContext = appContext;
  }

  public final Outcome load() {
    String settingsJson;
    try {
      InputStream open = this.appContext.context.getAssets().open("settings.json");
      Intrinsics.checkNotNullExpressionValue(open, "open(...)");
      Charset charset = Charsets.UTF_8;
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, charset), 8192);
      try {
        StringWriter stringWriter = new StringWriter();
        // Copies the text in 8192-char chunks until read returns -1, so files larger than one
        // buffer are read whole.
        char[] cArr = new char[8192];
        while (true) {
          int read = bufferedReader.read(cArr);
          if (read < 0) {
            break;
          }
          stringWriter.write(cArr, 0, read);
        }
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
        settingsJson = stringWriter2;
      } catch (Throwable throwable) {
        // closeFinally closes the reader while keeping the original exception, adding any close
        // failure as suppressed, and then the original is rethrown.
        CloseableKt.closeFinally(bufferedReader, throwable);
        throw throwable;
      }
      bufferedReader.close();
    } catch (IOException iOException) {
      // An IO failure prints the stack trace and continues with no JSON, which leads to the Error
      // outcome.
      iOException.printStackTrace();
      settingsJson = null;
    }
    // An empty file parses to null and gives Error; malformed JSON makes Gson throw, which this
    // method does not catch.
    GlobalSettings globalSettings = settingsJson != null ? new Gson().fromJson(settingsJson, GlobalSettings.class) : null;
    return globalSettings != null
        ? new Outcome.Success(this.settings = globalSettings)
        : new Outcome.Error(new LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey(), 6, null));
  }
}
