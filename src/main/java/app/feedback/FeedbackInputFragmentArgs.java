/*
 * Typed navigation arguments for the feedback input screen: a presenter, a category and a title.
 * fromBundle checks them in that order and throws IllegalArgumentException at the first one that
 * is missing or null, so all three are required and non-null. Value equality, hash and text form
 * cover all three fields.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Parcelable;


import com.selsanex.helpers.Presenter;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import app.util.BundleHelper;

import java.io.Serializable;

public final class FeedbackInputFragmentArgs implements NavArgs {
    public final String category;
    public final Presenter presenter;
    public final String title;

    public FeedbackInputFragmentArgs(Presenter presenter, String str, String str2) {
        this.presenter = presenter;
        this.category = str;
        this.title = str2;
    }

    public static final FeedbackInputFragmentArgs fromBundle(Bundle bundle) {
        // Presence of the presenter key is tested through BundleHelper before any value is read.
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", FeedbackInputFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        // Presenter has to be storable in a bundle; if it is neither Parcelable nor Serializable
        // this throws UnsupportedOperationException even when the key exists.
        if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Read with the untyped get and cast, which works whether the value was stored as a
        // Parcelable or as a Serializable.
        Presenter presenter = (Presenter) bundle.get("presenter");
        if (presenter == null) {
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        // Both tests are needed: a key mapped explicitly to null passes containsKey but fails this
        // null check.
        String string = bundle.getString("category");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("title");
        if (string2 != null) {
            return new FeedbackInputFragmentArgs(presenter, string, string2);
        }
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackInputFragmentArgs)) {
            return false;
        }
        FeedbackInputFragmentArgs feedbackInputFragmentArgs = (FeedbackInputFragmentArgs) obj;
        // presenter is compared by identity with ==; category and title use null-safe equality.
        return this.presenter == feedbackInputFragmentArgs.presenter && Intrinsics.areEqual(this.category, feedbackInputFragmentArgs.category) && Intrinsics.areEqual(this.title, feedbackInputFragmentArgs.title);
    }

    public final int hashCode() {
        // presenter's hash times 31 is mixed with category through BundleHelper.hashString, then
        // title's hash is added; all three must be non-null, which fromBundle guarantees.
        return this.title.hashCode() + BundleHelper.hashString(this.category, this.presenter.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedbackInputFragmentArgs(presenter=");
        sb.append(this.presenter);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", title=");
        return sb.append(this.title).append(")").toString();
    }
}
