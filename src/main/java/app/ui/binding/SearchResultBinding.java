/*
 * Abstract data-binding holder for a search result row: a title, a subtitle, a cover image and two
 * frame-layout buttons in final fields, plus two mutable fields for the row's bib data and
 * availability format.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultBinding extends ViewDataBinding {
    public BibAvailabilityFormat availabilityFormat;
    public final FrameLayoutButton actionButton;
    public final ImageView coverImage;
    public final FrameLayoutButton secondaryButton;
    public SearchBibData searchBibData;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and every use reads the field at run time.
     */
    public static final int ABSENT;

    static {
        ABSENT = 0;
    }

    public SearchResultBinding(DataBindingComponent component, View rootView, TextView titleView, FrameLayoutButton actionButton, TextView subtitleView, ImageView coverImage, FrameLayoutButton secondaryButton) {
        // Passing 0 gives this binding no local observable fields, so it has no field ids to
        // register or react to.
        super(component, rootView, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.coverImage = coverImage;
        this.secondaryButton = secondaryButton;
    }
}
