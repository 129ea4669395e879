package app.ui.webview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Lets onTouch decide, from the RecyclerView alone, whether to intercept each touch; the
 * MotionEvent is only null-checked. onTouch must return a non-null Boolean, since unboxing null
 * throws. When it returns true, RecyclerView sends the rest of the gesture to onTouchEvent, which
 * does nothing here, so the gesture is swallowed. Disallow-intercept requests are ignored.
 */
public final class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {

    public final Function1 onTouch;

    public RecyclerTouchInterceptor(Function1 onTouch) {
        this.onTouch = onTouch;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return (Boolean) this.onTouch.invoke(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
