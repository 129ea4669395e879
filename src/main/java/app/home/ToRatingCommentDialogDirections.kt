/*
 * Navigation directions for the to_ratingCommentDialog action, carrying a shelf row item, its
 * rating state and an optional presenter. The arguments property builds a fresh Bundle on each
 * read, and equality and hashing use all three values.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.helpers.Presenter
import com.selsanex.R
import java.io.Serializable

class ToRatingCommentDialogDirections(
    val shelfRowItem: ShelfRowItem,
    val ratingState: RatingState,
    val presenter: Presenter?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.to_ratingCommentDialog
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        // presenter has no failing branch: if Presenter is neither Parcelable nor Serializable the
        // key is omitted, and a null presenter is stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            __result.putParcelable("presenter", Parcelable::class.java.cast(this.presenter))
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            __result.putSerializable("presenter", Presenter::class.java.cast(this.presenter))
        }
        // shelfRowItem and ratingState are required: the interface their declared class implements
        // picks the put method, and a class with neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ShelfRowItem::class.java)) {
            __result.putParcelable("shelfRowItem", Parcelable::class.java.cast(this.shelfRowItem))
        } else if (Serializable::class.java.isAssignableFrom(ShelfRowItem::class.java)) {
            __result.putSerializable("shelfRowItem", this.shelfRowItem as Serializable)
        } else {
            throw UnsupportedOperationException(ShelfRowItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RatingState::class.java)) {
            __result.putParcelable("ratingState", Parcelable::class.java.cast(this.ratingState))
        } else if (Serializable::class.java.isAssignableFrom(RatingState::class.java)) {
            __result.putSerializable("ratingState", RatingState::class.java.cast(this.ratingState))
        } else {
            throw UnsupportedOperationException(RatingState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ToRatingCommentDialogDirections
        if (this.shelfRowItem != that.shelfRowItem) {
            return false
        }
        if (this.ratingState != that.ratingState) {
            return false
        }
        if (this.presenter != that.presenter) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Fields fold as 31 * result + hash, so order matters: hashes 1, 2, 3 give (31 * 1 + 2) *
        // 31 + 3 = 1026, and a null presenter adds 0.
        result = 31 * result + (this.shelfRowItem?.hashCode() ?: 0)
        result = 31 * result + (this.ratingState?.hashCode() ?: 0)
        result = 31 * result + (this.presenter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads ToRatingCommentDialogFragment, which differs from the class name.
        return "ToRatingCommentDialogFragment(" + "shelfRowItem=" + this.shelfRowItem + ", " + "ratingState=" + this.ratingState + ", " + "presenter=" + this.presenter + ")"
    }
}
