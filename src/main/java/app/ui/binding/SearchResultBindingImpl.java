package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.library.support.ComponentBinder;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/**
 * A format row of a search result (layout item_search_result_format): the format's icon, its line
 * and status, and what the row and its action button say to accessibility.
 */
public final class SearchResultBindingImpl extends SearchResultBinding {
    // 0x2 the bib and its format, 0x4 everything (invalidateAll)
    public long dirtyFlags = -1L;

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (FrameLayoutButton) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (FrameLayoutButton) bindings[5]);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x6L) == 0) {
            return;
        }
        BibAvailabilityFormat format = availabilityFormat;
        TextViewBindingAdapter.setText(titleView, format != null ? format.getMetadata() : null);
        TextViewBindingAdapter.setText(subtitleView, format != null ? format.getStatus() : null);
        // No format leaves the icon as it is.
        ComponentBinder.bindFormatIcon(coverImage, format != null ? format.getBibFormatIcon() : null, getRoot().getContext());
        getRoot().setContentDescription(format != null ? format.getItemContentDescription() : null);
        actionButton.setContentDescription(format != null ? format.getActionContentDescription() : null);
    }
}
