/*
 * Links a PagerTitleStrip to its pager's events: page scrolls, adapter swaps and adapter data
 * changes are each passed on to the strip's own methods.
 */
package app.ui2;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripObserver extends DataSetObserver implements OnPageChangeListener, OnAdapterChangeListener {
    public final PagerTitleStrip titleStrip;

    public PagerTitleStripObserver(PagerTitleStrip strip) {
        this.titleStrip = strip;
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        int item;
        // Past the halfway point, the next page counts as current. Position 2 with offset 0.6
        // gives item 3, while offset 0.5 stays at 2.
        if (positionOffset > 0.5F) {
            item = position + 1;
        } else {
            item = position;
        }

        this.titleStrip.c(positionOffset, item, false);
    }

    @Override
    public final void onAdapterChanged(ViewPager adapter) {
        this.titleStrip.a();
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip strip = this.titleStrip;
        int curItem = strip.F.getCurrentItem();
        strip.F.getAdapter();
        strip.b(curItem);
        float offset = strip.K;
        // A negative or NaN K becomes 0, because the test is written as !(offset >= 0).
        strip.c(!(offset >= 0.0F) ? 0.0F : offset, strip.F.getCurrentItem(), true);
    }
}
