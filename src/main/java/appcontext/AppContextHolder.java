package appcontext;

import android.content.Context;

/**
 * Holds the application context for the object that reads the app's assets (SettingsLoader); kind
 * names the role it was made for.
 */
public final class AppContextHolder {
  public final Context context;
  public final int kind;

  public AppContextHolder(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }
}
