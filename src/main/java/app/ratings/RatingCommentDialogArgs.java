/*
 * Holds the three navigation arguments of the rating comment dialog and rebuilds them from a
 * Bundle. fromBundle reads presenter first and falls back to HOME when its key is absent. It then
 * requires shelfRowItem and ratingState, throwing IllegalArgumentException when either key is
 * missing or maps to null. equals, hashCode and toString cover all three fields, with ratingState
 * and presenter compared by reference.
 */
package app.ratings;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.helpers.Presenter;

import app.util.BundleHelper;

import java.io.Serializable;

public final class RatingCommentDialogArgs implements androidx.navigation.NavArgs {
    public final ShelfRowItem shelfRowItem;
    public final RatingState ratingState;
    public final Presenter presenter;

    public RatingCommentDialogArgs(ShelfRowItem shelfRowItem, RatingState ratingState, Presenter presenter) {
        // Only presenter is null-checked at construction; fromBundle is the path that rejects null
        // for the other two.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.shelfRowItem = shelfRowItem;
        this.ratingState = ratingState;
        this.presenter = presenter;
    }

    public static final RatingCommentDialogArgs fromBundle(Bundle bundle) {
        Object itemValue;
        Object presenterValue;
        // The presence check for presenter goes through BundleHelper, while the later keys use
        // containsKey directly.
        if (BundleHelper.bundleContainsKey(bundle, "bundle", RatingCommentDialogArgs.class, "presenter")) {
            // Both storable branches read the value the same way. The checks only decide whether
            // the type can be stored, and a type with neither interface throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Presenter.class)) {
                presenterValue = (Presenter) bundle.get("presenter");
            } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
                presenterValue = (Presenter) bundle.get("presenter");
            } else {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A key that is present but maps to null is an error, unlike an absent key, which
            // selects the default.
            if (presenterValue == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
        } else {
            presenterValue = Presenter.HOME;
        }
        Presenter presenter = (Presenter) presenterValue;
        // For example, a bundle holding only shelfRowItem and ratingState yields presenter HOME,
        // while one lacking ratingState throws the missing-argument error even when shelfRowItem
        // is valid.
        if (bundle.containsKey("shelfRowItem")) {
            if (Parcelable.class.isAssignableFrom(ShelfRowItem.class)) {
                itemValue = (ShelfRowItem) bundle.get("shelfRowItem");
            } else if (Serializable.class.isAssignableFrom(ShelfRowItem.class)) {
                itemValue = (ShelfRowItem) bundle.get("shelfRowItem");
            } else {
                throw new UnsupportedOperationException(ShelfRowItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            ShelfRowItem shelfRowItem = (ShelfRowItem) itemValue;
            if (shelfRowItem != null) {
                if (bundle.containsKey("ratingState")) {
                    // For ratingState, the two storable-type checks are merged into one condition.
                    if (Parcelable.class.isAssignableFrom(RatingState.class) || Serializable.class.isAssignableFrom(RatingState.class)) {
                        RatingState ratingState = (RatingState) bundle.get("ratingState");
                        if (ratingState != null) {
                            return new RatingCommentDialogArgs(shelfRowItem, ratingState, presenter);
                        }
                        throw new IllegalArgumentException("Argument \"ratingState\" is marked as non-null but was passed a null value.");
                    }
                    throw new UnsupportedOperationException(RatingState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"ratingState\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"shelfRowItem\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"shelfRowItem\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RatingCommentDialogArgs)) {
                return false;
            }
            RatingCommentDialogArgs ratingCommentDialogArgs = (RatingCommentDialogArgs) obj;
            ShelfRowItem shelfRowItem = ratingCommentDialogArgs.shelfRowItem;
            // shelfRowItem uses value equality that also accepts null, while ratingState and
            // presenter must be the same instances.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.shelfRowItem, shelfRowItem) && this.ratingState == ratingCommentDialogArgs.ratingState && this.presenter == ratingCommentDialogArgs.presenter;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: (item hash * 31 + state hash) * 31 + presenter
        // hash.
        return this.presenter.hashCode() + ((this.ratingState.hashCode() + (this.shelfRowItem.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label names the fragment's args type rather than this class.
        return "RatingCommentDialogFragmentArgs(shelfRowItem=" + this.shelfRowItem + ", ratingState=" + this.ratingState + ", presenter=" + this.presenter + ")";
    }
}
