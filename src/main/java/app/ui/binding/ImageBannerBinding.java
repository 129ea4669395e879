/*
 * Binds a web content card to a banner row that has a title, a subtitle, an icon and a clickable
 * frame-layout button as its root. The view constructor maps seven slots, passes the two texts and
 * the icon to the superclass and keeps the button itself. executeBindings copies the card's text
 * fields and sets the button's content description. It then loads the card image with Glide into a
 * bitmap target, and falls back to one fixed drawable when the card has no image URL or the load
 * fails.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import app.images.BitmapImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import androidx.databinding.ViewDataBinding;
import webcontent.WebContentCard;

public final class ImageBannerBinding extends ImageTextRowBinding {

    /**
     * Maps three view IDs to slots 4, 5 and 6, which the constructor reads as the inner constraint
     * layout and two guidelines.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayoutButton actionButton;
    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131362039, 4);
        ids.put(2131362044, 5);
        ids.put(2131362043, 6);
        sViewsWithIds = ids;
    }

    public ImageBannerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ImageBannerBinding(View view, Object[] bindings) {
        // Slot 0 is the button, 1 the icon, and 2 and 3 the text views.
        super(null, view, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        Guideline guideline = (Guideline) bindings[6];
        Guideline otherGuideline = (Guideline) bindings[5];
        ConstraintLayout container = (ConstraintLayout) bindings[4];
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.actionButton = (FrameLayoutButton) bindings[0];
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and reset happen together under the lock, so no concurrent invalidation is
        // lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebContentCard card = this.viewModel;
        String title = null;
        String description = null;
        String contentDescription = null;
        String imageUrl = null;
        // With bit 1 or 2 set but no card, every string stays null. The texts are then blanked,
        // and the null imageUrl selects the fixed drawable below.
        if ((flags & 3L) != 0L && card != null) {
            title = card.title;
            description = card.cardDescription;
            contentDescription = card.contentDescription;
            imageUrl = card.imageUrl;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, description);
            ImageView imageView = this.iconView;
            // Any non-null URL goes to Glide, and a failure there also ends at the fixed drawable,
            // through the listener.
            if (imageUrl != null) {
                BitmapImageTarget downloadImageTarget = new BitmapImageTarget(1, imageView);
                // ImageLoadListener's kind 1 (that class also names the card action sheets): a
                // failed load shows the fixed drawable.
                RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirst) {
                        // Returning false lets Glide deliver the bitmap to the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirst) {
                        imageView.setImageDrawable(imageView.getContext().getDrawable(2131230941));
                        // Returning true tells Glide the failure is handled, so the target's own
                        // failure callback is not invoked after the fallback is set.
                        return true;
                    }
                };
                Context context = imageView.getContext();
                RequestBuilder request = Glide.with(context)
                        .asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(listener).signature(new ObjectKey(0L));
                request.into(downloadImageTarget);
            } else {
                Context context = imageView.getContext();
                imageView.setImageDrawable(context.getDrawable(2131230941));
            }
            TextViewBindingAdapter.setText(this.subtitleView, title);
            // Set only from API level 4, and placed on the root button rather than on the image.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.actionButton.setContentDescription(contentDescription);
            }
            
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial bind; the -1 start value is replaced here before requestRebind()
            // schedules binding.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
