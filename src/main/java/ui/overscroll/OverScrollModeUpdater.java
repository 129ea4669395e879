/*
 * Sets a DialogRecyclerView's overscroll mode to OVER_SCROLL_NEVER when nothing is shown or when
 * both end positions match, and to OVER_SCROLL_IF_CONTENT_SCROLLS otherwise. The position found by
 * the layout manager's c1 search from the end is compared with the last adapter position, and the
 * one found from the start is compared with 0. The method returns early as soon as the end check
 * fails. A single shared INSTANCE with arity 1 serves as the callable.
 */
package ui.overscroll;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.M;
import androidx.recyclerview.widget.X_2;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;

import kotlin.Unit;

public final class OverScrollModeUpdater extends Lambda implements Function1 {
    public static final OverScrollModeUpdater INSTANCE = new OverScrollModeUpdater(1);

    public OverScrollModeUpdater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object receiver) {
        DialogRecyclerView recyclerView = (DialogRecyclerView) receiver;
        Intrinsics.checkNotNullParameter(recyclerView, "$receiver");
        if (recyclerView.getChildCount() != 0) {
            recyclerView.getMeasuredHeight();
        }

        // 2 = never overscroll; 1 = overscroll, used when the first or last item is not completely visible
        int overScrollMode = 2;
        // An empty list or a zero measured height skips every check and keeps mode 2.
        if (recyclerView.getChildCount() != 0 && recyclerView.getMeasuredHeight() != 0) {
            M adapter = recyclerView.getAdapter();
            // An adapter is required once children exist; a null adapter throws
            // NullPointerException.
            if (adapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Example: adapter.a() returning 10 makes lastPosition 9, and a found position of 7,
            // or -1 when no view is found, sets mode 1.
            int lastPosition = adapter.a() - 1;
            X_2 layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                View lastVisible = manager.c1(manager.G() - 1, -1, true, false);
                if ((lastVisible == null ? -1 : X_2.S(lastVisible)) != lastPosition) {
                    recyclerView.setOverScrollMode(1);
                    return Unit.INSTANCE;
                }
            } else {
                // A layout manager that is neither linear nor grid also gets mode 1 without
                // further checks.
                if (!(layoutManager instanceof GridLayoutManager)) {
                    recyclerView.setOverScrollMode(1);
                    return Unit.INSTANCE;
                }
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                View lastVisible = manager.c1(manager.G() - 1, -1, true, false);
                if ((lastVisible == null ? -1 : X_2.S(lastVisible)) != lastPosition) {
                    recyclerView.setOverScrollMode(1);
                    return Unit.INSTANCE;
                }
            }

            // Reached only when the end check matched; the start check then requires position 0.
            X_2 firstLayoutManager = recyclerView.getLayoutManager();
            boolean firstItemVisible = false;
            if (firstLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) firstLayoutManager;
                View firstVisible = manager.c1(0, manager.G(), true, false);
                if ((firstVisible != null ? X_2.S(firstVisible) : -1) == 0) {
                    firstItemVisible = true;
                }
            } else if (firstLayoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) firstLayoutManager;
                View firstVisible = manager.c1(0, manager.G(), true, false);
                if ((firstVisible != null ? X_2.S(firstVisible) : -1) == 0) {
                    firstItemVisible = true;
                }
            }
            // Mode 2 remains only when both the last and the first positions matched.
            if (!firstItemVisible) {
                overScrollMode = 1;
            }
        }
        recyclerView.setOverScrollMode(overScrollMode);
        return Unit.INSTANCE;
    }
}
