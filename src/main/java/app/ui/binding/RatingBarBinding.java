/*
 * Declares the binding for a rating row: an icon, a label and an AppCompatRatingBar, plus a
 * RatingModel variable that a concrete subclass can read when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.selsanex.core.datamodels.RatingModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RatingBarBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public RatingModel ratingModel;

    public final ImageView ratingIcon;
    public final TextView ratingLabel;
    public final AppCompatRatingBar ratingBar;

    public RatingBarBinding(DataBindingComponent bindingComponent, View view, ImageView ratingIcon, TextView ratingLabel,
                            AppCompatRatingBar bar) {
        // The zero reserves no slots for observed LiveData or observable fields, so nothing here
        // reacts to RatingModel changes by itself.
        super(bindingComponent, view, 0);

        this.ratingIcon = ratingIcon;
        this.ratingLabel = ratingLabel;
        this.ratingBar = bar;
    }
}
