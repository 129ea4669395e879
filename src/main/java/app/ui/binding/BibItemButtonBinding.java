/*
 * Concrete binding for the bibliographic item. When bibData or a full invalidation marks it dirty,
 * it walks BibsData to BriefInfo and then to its title and jacket. It sets the title text and
 * shows the container only when no final jacket URL exists. Dirty bits are read and cleared under
 * the object lock before any view work, so a bit set concurrently is handled in the next pass
 * rather than lost.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.BriefInfo;
import com.selsanex.core.datamodels.Jacket;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import androidx.databinding.DataBindingComponent;
import app.library.support.ViewUtils;

public final class BibItemButtonBinding extends BaseBibItemBinding {
    /**
     * Maps layout view ids to mapBindings slots 3 to 5, so those views are located by id.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362277, 3);
        sparseIntArray.put(2131362278, 4);
        sparseIntArray.put(2131361944, 5);
    }

    public BibItemButtonBinding(DataBindingComponent bindingComponent, View view, LinearLayoutButton actionButton, ImageView coverView, RelativeLayout container, ImageView badgeView, TextView detailView, TextView titleView) {
        super(bindingComponent, view, actionButton, coverView, container, badgeView, detailView, titleView);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean noJacketUrl;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BibsData bibsData = this.bibData;
        String title = null;
        // Bit 1 or bit 2 (full invalidation) is set. Any null link in the chain, for example
        // bibData with no BriefInfo, yields a null title and a null URL, so the container is shown
        // and the title is cleared.
        if ((flags & 3) != 0) {
            BriefInfo briefInfo = bibsData != null ? bibsData.getBriefInfo() : null;
            title = briefInfo != null ? briefInfo.getTitle() : null;
            Jacket jacket = briefInfo != null ? briefInfo.getJacket() : null;
            String jacketUrl = jacket != null ? jacket.getFinalUrl() : null;
            noJacketUrl = jacketUrl == null;
        } else {
            noJacketUrl = false;
        }
        if ((flags & 3) != 0) {
            ViewUtils.setVisibleOrGone(this.container, noJacketUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
