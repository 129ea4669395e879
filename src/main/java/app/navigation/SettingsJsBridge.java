/*
 * Exposes one method to JavaScript in the settings web view. When a page reports an account
 * switch, it sets the switched flag and the username on SettingsWebViewFragment's companion.
 */
package app.navigation;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

public final class SettingsJsBridge {
   @JavascriptInterface
   public final void accountSettingsSwitched(String message, String username) {
      // A null argument from the page throws here, before any state changes.
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(username, "username");
      Presenter presenter = SettingsWebViewFragment.presenter;
      // WebView calls JavaScript interface methods on its own background thread, so these setters
      // run off the UI thread.
      SettingsWebViewFragment.Companion.setAccountSettingSwitched(true);
      SettingsWebViewFragment.Companion.setAccountUsername(username);
   }
}
