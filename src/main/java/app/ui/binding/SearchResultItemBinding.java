/*
 * Binds one search result row from four inputs. bibData fills the title, subtitle, multi-script
 * title, author, cover and rating, and format supplies the metadata text. The available flag
 * chooses between showing the metadata and showing the rating bar, and the view model sets the
 * bar's star count and step. Each setter ORs in its dirty bit and requests a rebind, and
 * executeBindings recomputes only the branches whose mask overlaps the bits taken at the start. A
 * full invalidation sets bit 16, which every mask includes, so the first pass binds everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.library.support.ComponentBinder;
import app.library.support.ViewUtils;
import app.search.SearchViewModel;
import app.util.StringUtils;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;

public final class SearchResultItemBinding extends ViewDataBinding {

    public SearchViewModel viewModel;
    public long dirtyFlags;
    public SearchBibData bibData;
    public BibAvailabilityFormat format;
    public Boolean available;
    public final AppCompatRatingBar ratingBar;
    public final TextView authorView;
    public final ImageView coverView;
    public final LinearLayout container;
    public final TextView metadataView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView multiScriptTitleView;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View view, TextView authorView, ImageView coverView, TextView multiScriptTitleView, AppCompatRatingBar ratingBar, LinearLayout container, TextView subtitleView, TextView titleView, TextView metadataView) {
        super(bindingComponent, view, 0);
        this.authorView = authorView;
        this.coverView = coverView;
        this.multiScriptTitleView = multiScriptTitleView;
        this.ratingBar = ratingBar;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.metadataView = metadataView;
    }

    public final void setAvailable( Boolean bool) {
        this.available = bool;
        synchronized (this) {
            // Bit 4 feeds masks 20 and 21, so a change in availability re-decides both metadata
            // and rating-bar visibility without reloading the cover.
            this.dirtyFlags |= 4;
        }
        // Observers registered for this property id are told before the rebind is scheduled.
        notifyPropertyChanged(43);
        requestRebind();
    }

    public final void setBibData( SearchBibData searchBibData) {
        this.bibData = searchBibData;
        synchronized (this) {
            // Bit 1 is in masks 17 and 21, so new data rebinds every text, the cover and the
            // rating, and rechecks rating-bar visibility.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchBibData searchBibData = this.bibData;
        BibAvailabilityFormat bibAvailabilityFormat = this.format;
        Boolean bool = this.available;
        SearchViewModel searchViewModel = this.viewModel;
        String subtitle;
        String author;
        String title;
        String bibFormat;
        String multiScriptTitle;
        String imageUrl;
        Float rating;
        boolean subtitleEmpty;
        boolean authorEmpty;
        boolean titleEmpty;
        boolean multiScriptTitleEmpty;
        float ratingValue;
        // Mask 17 means bibData or a full invalidation. A null bibData leaves every string null,
        // so the blank checks clear and hide each text view, and the rating becomes 0.
        if ((flags & 17) != 0) {
            if (searchBibData != null) {
                subtitle = searchBibData.getSubtitle();
                author = searchBibData.getAuthors();
                title = searchBibData.getTitle();
                bibFormat = searchBibData.getFormat();
                multiScriptTitle = searchBibData.getMultiScriptTitle();
                imageUrl = searchBibData.getJacketLink();
                rating = searchBibData.getRating();
            } else {
                subtitle = null;
                author = null;
                title = null;
                bibFormat = null;
                multiScriptTitle = null;
                imageUrl = null;
                rating = null;
            }
            subtitleEmpty = StringUtils.isBlank(subtitle);
            authorEmpty = StringUtils.isBlank(author);
            titleEmpty = StringUtils.isBlank(title);
            multiScriptTitleEmpty = StringUtils.isBlank(multiScriptTitle);
            // A missing rating is drawn as 0 stars; whether the bar shows at all is decided
            // separately below.
            ratingValue = rating == null ? 0.0f : rating.floatValue();
        } else {
            subtitleEmpty = false;
            authorEmpty = false;
            titleEmpty = false;
            multiScriptTitleEmpty = false;
            subtitle = null;
            bibFormat = null;
            multiScriptTitle = null;
            author = null;
            title = null;
            imageUrl = null;
            rating = null;
            ratingValue = 0.0f;
        }
        // Mask 18 means format (bit 2) or a full invalidation; a null format clears the metadata
        // text.
        String metadata = (flags & 18) != 0 && bibAvailabilityFormat != null ? bibAvailabilityFormat.getMetadata() : null;
        boolean isAvailable;
        boolean unavailable;
        if ((flags & 21) != 0) {
            // safeUnbox turns a null available into false, so an unset value counts as
            // unavailable.
            isAvailable = ViewDataBinding.safeUnbox(bool);
            unavailable = !isAvailable;
            if ((flags & 21) != 0) {
                // Bit 64: the rating bar's visibility also depends on the rating value
                if (unavailable) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
        } else {
            isAvailable = false;
            unavailable = false;
        }
        int numStars;
        float stepSize;
        // Mask 24 means the view model (bit 8) or a full invalidation; without a view model the
        // bar gets 0 stars and a step of 0.
        if ((flags & 24) != 0 && searchViewModel != null) {
            numStars = searchViewModel.numStars;
            stepSize = searchViewModel.stepSize;
        } else {
            numStars = 0;
            stepSize = 0.0f;
        }
        // Bit 64 is set only for unavailable items, so only those look up whether a rating exists.
        boolean hasRating = (flags & 64) != 0 && (searchBibData != null ? searchBibData.getRating() : rating) != null;
        boolean ratingVisible;
        if ((flags & 21) != 0) {
            // Example: available false with a rating of 3.5 shows the bar, while available true or
            // no rating hides it; the metadata line is shown only in the available case.
            ratingVisible = unavailable ? hasRating : false;
        } else {
            ratingVisible = false;
        }
        if ((flags & 17) != 0) {
            // Content descriptions are set to the same strings as the texts, guarded by the
            // library's SDK_INT check.
            if (ViewDataBinding.SDK_INT >= 4) {
                authorView.setContentDescription(author);
                multiScriptTitleView.setContentDescription(multiScriptTitle);
                subtitleView.setContentDescription(subtitle);
                titleView.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(authorView, author);
            ViewUtils.setVisibleOrGone(authorView, !authorEmpty);
            ComponentBinder.loadImage(coverView, imageUrl);
            TextViewBindingAdapter.setText(multiScriptTitleView, multiScriptTitle);
            ViewUtils.setVisibleOrGone(multiScriptTitleView, !multiScriptTitleEmpty);
            float currentRating = this.ratingBar.getRating();
            // The rating is written only when it differs from what the bar already shows, which
            // avoids a redundant setRating call.
            if (currentRating != ratingValue) {
                this.ratingBar.setRating(ratingValue);
            }
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            ViewUtils.setVisibleOrGone(subtitleView, !subtitleEmpty);
            TextViewBindingAdapter.setText(titleView, title);
            ViewUtils.setVisibleOrGone(titleView, !titleEmpty);
        }
        if ((flags & 24) != 0) {
            this.ratingBar.setNumStars(numStars);
            this.ratingBar.setStepSize(stepSize);
        }
        // Visibility uses the same mask as its inputs, so toggling available or replacing bibData
        // always re-evaluates it.
        if ((flags & 21) != 0) {
            ViewUtils.setVisibleOrGone(this.ratingBar, ratingVisible);
        }
        if ((flags & 18) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                metadataView.setContentDescription(metadata);
            }
            TextViewBindingAdapter.setText(metadataView, metadata);
        }
        // Mask 20 ties metadata visibility to availability or a full invalidation but not to a new
        // format, so changing format alone keeps the current visibility.
        if ((flags & 20) != 0) {
            ViewUtils.setVisibleOrGone(metadataView, isAvailable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit. The per-input bits 1, 2, 4 and 8 stay clear, but
            // every mask includes 16, so all branches run.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
