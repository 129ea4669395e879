package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.branch.location.HeaderItem;
import app.common.BindingAdapters;

/**
 * Header row that shows the location title as text and as the content description.
 */
public final class TextRowBinding extends I1.l_2 {
    public static final int DEFAULT_ID;
    public HeaderItem model;
    public final TextView textView;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    public TextRowBinding(View view) {
        this(view, I1.l_2.y(view, 2, null, null));
    }

    // The views are looked up once and then handed to the base constructor.
    private TextRowBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.textView = (TextView) bindings[1];
        // Starts all-ones so the first execution binds everything; the call to t() below narrows
        // it to bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        O(view);
        t();
    }

    @Override
    public final boolean A(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderItem headerItem = this.model;
        long j2 = j & 3L;
        String locationTitle;
        if (j2 != 0L && headerItem != null) {
            locationTitle = headerItem.locationTitle;
        } else {
            locationTitle = null;
        }
        if (j2 != 0L) {
            // Content descriptions are set only when the SDK level stored in R is 4 or higher.
            if (I1.l_2.R >= 4) {
                this.rootLayout.setContentDescription(locationTitle);
            }
            // A null model clears the text.
            BindingAdapters.bindText(this.textView, locationTitle);
        }
    }

    @Override
    public final boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        C();
    }
}
