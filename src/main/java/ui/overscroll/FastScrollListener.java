/*
 * Scroll listener whose b callback branches on selector over an untyped target. Selector 0 treats
 * the target as a DialogRecyclerView, and any other value treats it as a v_2 whose scroll fields
 * are recomputed. That path sets flags t and u according to whether each axis has more range than
 * r or q. It then stores positions and lengths on v_2 and calls v_2.i with 0 or 1 depending on
 * those flags and on v.
 */
package ui.overscroll;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.v_2;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;

public final class FastScrollListener extends b0_2 {
    public final int selector;
    public final Object target;

    public FastScrollListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.selector) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                DialogRecyclerView dialogRecyclerView = (DialogRecyclerView) this.target;
                if (dialogRecyclerView.getChildCount() != 0) {
                    dialogRecyclerView.getMeasuredHeight();
                }
                break;
            }
            default: {
                // Begin fast scroller code responsible for adjusting ui based on scroll position
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                v_2 fastScroller = (v_2) this.target;
                int computeVerticalScrollRange = fastScroller.s.computeVerticalScrollRange();
                int height = fastScroller.r;
                int minimumRange = fastScroller.a;
                // t becomes true only when the vertical range exceeds r and r is at least a; the
                // divisions below run only under that condition.
                fastScroller.t = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = fastScroller.s.computeHorizontalScrollRange();
                int width = fastScroller.q;
                boolean horizontalNeeded = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                fastScroller.u = horizontalNeeded;
                boolean verticalNeeded = fastScroller.t;
                if (!verticalNeeded && !horizontalNeeded) {
                    // When neither axis is needed, i(0) is called only if v is not already 0.
                    if (fastScroller.v != 0) {
                        fastScroller.i(0);
                    }
                } else {
                    if (verticalNeeded) {
                        float f = height;
                        // Example: r 1000, range 4000 and offset 500 give l = (500 + 500) * 1000 /
                        // 4000 = 250 and k = min(1000, 1000000 / 4000) = 250.
                        fastScroller.l = (int) ((((f / 2.0f) + computeVerticalScrollOffset) * f) / computeVerticalScrollRange);
                        fastScroller.k = Math.min(height, height * height / computeVerticalScrollRange);
                    }
                    if (fastScroller.u) {
                        float f2 = width;
                        fastScroller.o = (int) ((((f2 / 2.0f) + computeHorizontalScrollOffset) * f2) / computeHorizontalScrollRange);
                        fastScroller.n = Math.min(width, width * width / computeHorizontalScrollRange);
                    }
                    int state = fastScroller.v;
                    // i(1) is called only from states 0 or 1; any other v is left unchanged.
                    if (state == 0 || state == 1) {
                        fastScroller.i(1);
                    }
                }
                break;
            }
        }
    }
}
