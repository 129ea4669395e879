/*
 * Holds the arguments of the settings web view screen and rebuilds them from a Bundle. fromBundle
 * checks each key in turn and throws on the first missing or null required value, so the order of
 * checks decides which error is reported. It builds the final fields through the constructor and
 * only then sets the mutable url. equals, hashCode and toString cover the six constructor values
 * but not url.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;

import java.io.Serializable;

public final class SettingsWebViewFragmentArgs implements NavArgs {
    /**
     * Non-null when built by fromBundle, and compared by identity in equals.
     */
    public final SettingsNavigationFlow link;
    public final String titleKey;

    /**
     * Stores the values as given with no checks; url stays null until a caller sets it.
     */
    public SettingsWebViewFragmentArgs(String str, SettingsNavigationFlow settingsNavigationFlow, String str2, Presenter presenter, String str3, boolean z) {
        this.titleKey = str;
        this.link = settingsNavigationFlow;
        this.htmlText = str2;
        this.presenter = presenter;
        this.title = str3;
        this.isAvatarVisible = z;
    }

    public static final SettingsWebViewFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // titleKey's presence is checked through BundleHelper, unlike the other keys; a missing
        // key and a null value fail with separate messages.
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", SettingsWebViewFragmentArgs.class, "titleKey")) {
            throw new IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("titleKey");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("link")) {
            throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
        }
        // SettingsNavigationFlow is an enum and therefore Serializable, so this guard passes for
        // it.
        if (!Parcelable.class.isAssignableFrom(SettingsNavigationFlow.class) && !Serializable.class.isAssignableFrom(SettingsNavigationFlow.class)) {
            throw new UnsupportedOperationException(SettingsNavigationFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns whatever was stored under the key, so a value of another type makes
        // this cast throw ClassCastException instead of IllegalArgumentException.
        SettingsNavigationFlow settingsNavigationFlow = (SettingsNavigationFlow) bundle.get("link");
        if (settingsNavigationFlow == null) {
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("htmlText")) {
            throw new IllegalArgumentException("Required argument \"htmlText\" is missing and does not have an android:defaultValue");
        }
        // The htmlText key must exist, but its value may be null, unlike titleKey, link and
        // presenter.
        String string3 = bundle.getString("htmlText");
        // title is optional and becomes null when its key is absent.
        if (bundle.containsKey("title")) {
            string = bundle.getString("title");
        } else {
            string = null;
        }
        if (!bundle.containsKey("presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Presenter presenter = (Presenter) bundle.get("presenter");
        if (presenter == null) {
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        // isAvatarVisible falls back to false when its key is absent.
        SettingsWebViewFragmentArgs args = new SettingsWebViewFragmentArgs(string2, settingsNavigationFlow, string3, presenter, string, bundle.containsKey("isAvatarVisible") ? bundle.getBoolean("isAvatarVisible") : false);
        // An explicit page address is optional; without it the page of the link is shown.
        args.url = bundle.containsKey("url") ? bundle.getString("url") : null;
        return args;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsWebViewFragmentArgs)) {
            return false;
        }
        SettingsWebViewFragmentArgs settingsWebViewFragmentArgs = (SettingsWebViewFragmentArgs) obj;
        // link and presenter are compared with ==, the strings with null-tolerant
        // Intrinsics.areEqual; url is not compared, so two instances that differ only in url are
        // equal.
        return Intrinsics.areEqual(this.titleKey, settingsWebViewFragmentArgs.titleKey) && this.link == settingsWebViewFragmentArgs.link && Intrinsics.areEqual(this.htmlText, settingsWebViewFragmentArgs.htmlText) && this.presenter == settingsWebViewFragmentArgs.presenter && Intrinsics.areEqual(this.title, settingsWebViewFragmentArgs.title) && this.isAvatarVisible == settingsWebViewFragmentArgs.isAvatarVisible;
    }

    public int hashCode() {
        // Worked example with all five object hashes 1 and isAvatarVisible false: 1*31+1=32,
        // 32*31+1=993, 993*31+1=30784, 30784*31+1=954305, then 954305*31+1237
        // (Boolean.hashCode(false)) = 29584692. A null htmlText or title counts as 0, while
        // titleKey, link and presenter must be non-null.
        int iHashCode = (this.link.hashCode() + (this.titleKey.hashCode() * 31)) * 31;
        String str = this.htmlText;
        int iHashCode2 = (this.presenter.hashCode() + (iHashCode + (str == null ? 0 : str.hashCode())) * 31) * 31;
        String str2 = this.title;
        return Boolean.hashCode(this.isAvatarVisible) + ((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    /**
     * url is left out of this text as well.
     */
    public String toString() {
        return "SettingsWebViewFragmentArgs(titleKey=" + this.titleKey + ", link=" + this.link + ", htmlText=" + this.htmlText + ", presenter=" + this.presenter + ", title=" + this.title + ", isAvatarVisible=" + this.isAvatarVisible + ")";
    }

    public final String htmlText;
    public final boolean isAvatarVisible;
    public final Presenter presenter;
    public final String title;
    /** The page's address when one was passed; it takes the place of the link's page. */
    public String url;
}
