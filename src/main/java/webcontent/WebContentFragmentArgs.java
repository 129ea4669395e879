/*
 * Typed arguments for the web content screen. fromBundle rebuilds them from a Bundle and requires
 * both presenter and titleKey to be present and non-null. The plain constructor checks neither, so
 * hashCode can fail on objects built directly.
 */
package webcontent;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.util.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class WebContentFragmentArgs implements NavArgs {

    public final Presenter presenter;

    public final String titleKey;

    public WebContentFragmentArgs(Presenter presenter, String titleKey) {
        this.presenter = presenter;
        this.titleKey = titleKey;
    }

    public static final WebContentFragmentArgs fromBundle(Bundle bundle) {
        // If presenter is missing, control skips the block and reaches the final throw. The
        // presenter check runs first, so a bundle missing both keys reports presenter.
        boolean hasPresenter = BundleHelper.bundleContainsKey(bundle, "bundle", WebContentFragmentArgs.class, "presenter");
        if (hasPresenter) {
            // This tests the declared class, not the stored value, so for a given Presenter type
            // it either always throws or never does.
            if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // bundle.get returns whatever object is stored under the key. Anything that is not a
            // Presenter fails the cast with ClassCastException.
            Presenter presenter = (Presenter) bundle.get("presenter");
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }

            boolean hasTitleKey = bundle.containsKey("titleKey");
            if (hasTitleKey) {
                // A key that is present with a null value is rejected here, in the same way as a
                // missing key.
                String titleKey = bundle.getString("titleKey");
                if (titleKey == null) {
                    throw new IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.");
                }
               return new WebContentFragmentArgs(presenter, titleKey);
            } else {
                throw new IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue");
            }
        }

        throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebContentFragmentArgs)) {
            return false;
        }
        WebContentFragmentArgs args = (WebContentFragmentArgs) other;
        Presenter otherPresenter = args.presenter;
        // presenter is compared by identity, while titleKey is compared by value.
        if (this.presenter != otherPresenter) {
            return false;
        }
        String ownTitleKey = this.titleKey;
        String otherTitleKey = args.titleKey;
        if (!Intrinsics.areEqual(ownTitleKey, otherTitleKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as presenter.hashCode() * 31 + titleKey.hashCode(). Example: titleKey "" hashes
        // to 0, so the result is the presenter hash times 31. A null in either field throws
        // NullPointerException.
        int presenterHash = this.presenter.hashCode() * 31;
        String titleKey = this.titleKey;
        return titleKey.hashCode() + presenterHash;
    }

    @Override
    public final String toString() {
        Presenter presenter = this.presenter;
        String titleKey = this.titleKey;
        return "WebContentFragmentArgs(presenter=" + presenter + ", titleKey=" + titleKey + ")";
    }
}
