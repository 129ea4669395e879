/*
 * Binds a rating row: the constructor maps four views (root button layout, label, an image and a
 * rating bar) and schedules a rebind. executeBindings writes the title of the inherited
 * ratingModel into the label whenever bit 0x1 or 0x2 is set. Only the label is written by this
 * class.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding class
 *
 * Holds binding view model for Rating
 *
 */
public final class RatingBinding
		extends RatingBarBinding {
	/**
	 * Slots 2 and 3, the image and the rating bar, are found by id through this map.
	 */
	public static final SparseIntArray sparseArray_;
    /**
     * Starting at -1 makes the first pass bind the label.
     */
    public long dirtyFlags = -1L;

	static {
        sparseArray_ = new SparseIntArray();
        RatingBinding.sparseArray_.put(2131361994, 2);
        RatingBinding.sparseArray_.put(2131362544, 3);
    }

    public RatingBinding(@Nullable final View view) {
        // Four slots are filled: 0 is the root, 1 the label, 2 the image and 3 the rating bar.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, RatingBinding.sparseArray_));
    }

    // Views are mapped once and handed to the super constructor
    private RatingBinding(final View view, final Object[] bindings) {
        super(null, view, (ImageView) bindings[2], (TextView) bindings[1], (AppCompatRatingBar) bindings[3]);
        this.ratingLabel.setTag(null);
        ((ConstraintLayoutButton) bindings[0]).setTag(null);
        setRootTag(view);
        requestRebind();
    }

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable final Object object, int position) {
		// No observable fields are registered, so field changes never mark this binding dirty.
		return false;

	}

	public void executeBindings() {
        String accessibilityLabel = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock so that bits set during the pass
            // wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RatingModel ratingData = this.ratingModel;
        long dirtyFlagsOrMasked1 = (dirtyFlags & 3L);
        // A null model leaves the text null, which clears the label instead of keeping old text.
        if ((dirtyFlagsOrMasked1 != 0L) && (ratingData != null)) {
            accessibilityLabel = ratingData.getTitle();
        }
        if (dirtyFlagsOrMasked1 != 0) {
            TextViewBindingAdapter.setText((TextView)this.ratingLabel, accessibilityLabel);
        }
    }

	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

	public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the label rebinds. This method requests a rebind but
            // sends no change notification.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

}
