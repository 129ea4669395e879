/*
 * One-method callback that takes a ViewPager; PagerTitleStripObserver implements it.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager);
}
