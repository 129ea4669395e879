/*
 * Two-method page callback; onPageScrolled receives a position and a fractional offset.
 */
package app.ui2;

public interface OnPageChangeListener {
    void a(int value);

    void onPageScrolled(int position, float positionOffset);
}
