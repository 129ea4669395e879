/*
 * Moves the title strip's ViewPager F by one page per click: back when direction is 0, and forward
 * for any other value.
 */
package app.ui2;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTabClickListener implements View.OnClickListener {
    public final int direction;
    public final PagerTabStrip tabStrip;

    public PagerTabClickListener(PagerTabStrip strip, int direction) {
        this.direction = direction;
        this.tabStrip = strip;
    }

    @Override
    public final void onClick(View v) {
        switch (this.direction) {
            case 0: {
                ViewPager pager = this.tabStrip.F;
                // From page 3, a direction-0 click requests page 2, and any other direction
                // requests page 4.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            }
            default: {
                ViewPager pager = this.tabStrip.F;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }
    }
}
