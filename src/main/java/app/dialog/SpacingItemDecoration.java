/*
 * Gives every RecyclerView item the same fixed pixel offsets on each side, taken from the four
 * constructor values. Because the offsets of neighbouring items add up, two stacked items end up
 * bottom plus top apart.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    public SpacingItemDecoration(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The same values apply at every position, since nothing here looks at the item's place in
        // the list, so the first and last items get the outer offsets too.
        rect.bottom = this.bottom;
        rect.top = this.top;
        rect.right = this.right;
        rect.left = this.left;
    }
}
