/*
 * Carries the arguments of a web-view screen: a title key, a NavigationFlow link, a presenter,
 * optional Arguments and two flags. fromBundle rebuilds an instance from a Bundle, checking
 * required keys and filling defaults for the flags. The five-argument constructor delegates to the
 * six-argument one, which rejects a null title key, link or presenter. equals, hashCode and
 * toString treat instances as values over all six fields.
 */
package app.webview;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.BundleHelper;
import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import java.io.Serializable;

public final class WebViewFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean isBetaFeature;
    public final boolean isDismissAvailable;
    public final NavigationFlow link;
    public final Presenter presenter;
    public final String titleKey;
    public final Arguments values;

    /**
     * Sets isDismissAvailable true and isBetaFeature false, the same defaults fromBundle uses. Bit
     * value 8 in flags discards arguments: flags 8 or 9 give values null, while flags 0 or 7 keep
     * them.
     */
    public WebViewFragmentArgs(int flags, Arguments arguments, Presenter presenter, NavigationFlow navigationFlow, String titleKey) {
        this(titleKey, navigationFlow, presenter, (flags & 8) != 0 ? null : arguments, true, false);
    }

    public WebViewFragmentArgs(String titleKey, NavigationFlow navigationFlow, Presenter presenter, Arguments arguments, boolean isDismissAvailable, boolean isBetaFeature) {
        // Each check throws before any field is set, so no half-built instance is made; arguments
        // may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleKey, "titleKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationFlow, "link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.titleKey = titleKey;
        this.link = navigationFlow;
        this.presenter = presenter;
        this.values = arguments;
        this.isDismissAvailable = isDismissAvailable;
        this.isBetaFeature = isBetaFeature;
    }

    /** The flow of the page to open (the "link" argument). */
    public NavigationFlow getFlow() {
        return this.link;
    }

    /** Whether links outside the library's pages stay in the page (a beta feature's page). */
    public boolean getOpenExternalLinks() {
        return this.isBetaFeature;
    }

    public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
        // Required keys are checked in the order titleKey, link, presenter, so a bundle missing
        // several of them reports titleKey first.
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", WebViewFragmentArgs.class, "titleKey")) {
            throw new IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null, or holds a non-String, gives null here and fails
        // below.
        String titleKey = bundle.getString("titleKey");
        if (titleKey == null) {
            throw new IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.");
        }
        Arguments arguments;
        // values is optional: a missing key and a stored null both give null.
        if (bundle.containsKey("values")) {
            // This test depends only on the declared class, so it either always passes or always
            // throws, whatever the bundle holds.
            if (!Parcelable.class.isAssignableFrom(Arguments.class) && !Serializable.class.isAssignableFrom(Arguments.class)) {
                throw new UnsupportedOperationException(Arguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored object of another type makes this cast throw ClassCastException.
            arguments = (Arguments) bundle.get("values");
        } else {
            arguments = null;
        }
        if (!bundle.containsKey("link")) {
            throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(NavigationFlow.class) && !Serializable.class.isAssignableFrom(NavigationFlow.class)) {
            throw new UnsupportedOperationException(NavigationFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The null check comes only after the cast, so a null link fails with the message below
        // rather than with a cast error.
        NavigationFlow navigationFlow = (NavigationFlow) bundle.get("link");
        if (navigationFlow == null) {
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
        }
        boolean isDismissAvailable = bundle.containsKey("isDismissAvailable") ? bundle.getBoolean("isDismissAvailable") : true;
        if (!bundle.containsKey("presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Presenter presenter = (Presenter) bundle.get("presenter");
        if (presenter == null) {
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        boolean isBetaFeature = bundle.containsKey("isBetaFeature") ? bundle.getBoolean("isBetaFeature") : false;
        return new WebViewFragmentArgs(titleKey, navigationFlow, presenter, arguments, isDismissAvailable, isBetaFeature);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewFragmentArgs)) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        // titleKey and values use a null-safe equals; link and presenter must be the same
        // instances.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleKey, webViewFragmentArgs.titleKey) || this.link != webViewFragmentArgs.link || this.presenter != webViewFragmentArgs.presenter || !kotlin.jvm.internal.Intrinsics.areEqual(this.values, webViewFragmentArgs.values) || this.isDismissAvailable != webViewFragmentArgs.isDismissAvailable || this.isBetaFeature != webViewFragmentArgs.isBetaFeature) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the fields in constructor order, where values contributes 0
        // when null. If every field hash is 0 except titleKey's h, titleHash is 31h, linkHash is
        // 961h and presenterHash is 29791h before the flags are added.
        int titleHash = this.titleKey.hashCode() * 31;
        int linkHash = (this.link.hashCode() + titleHash) * 31;
        int presenterHash = (linkHash + this.presenter.hashCode()) * 31;
        int valuesHash = (presenterHash + (this.values == null ? 0 : this.values.hashCode())) * 31;
        int dismissHash = BundleHelper.hashBoolean(this.isDismissAvailable, valuesHash, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isBetaFeature) + dismissHash;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs(titleKey=" + this.titleKey + ", link=" + this.link + ", presenter=" + this.presenter + ", values=" + this.values + ", isDismissAvailable=" + this.isDismissAvailable + ", isBetaFeature=" + this.isBetaFeature + ")";
    }
}
