package app.ui.webview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RecyclerTouchInterceptor implements a0_2 {

    public final Function1 onTouch;

    public RecyclerTouchInterceptor(Function1 onTouch) {
        this.onTouch = onTouch;
    }

    @Override // androidx.recyclerview.widget.a0_2
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Only the recycler view is passed on; the motion event is checked for null but not
        // forwarded.
        return (Boolean) this.onTouch.invoke(recyclerView);
    }

    @Override // androidx.recyclerview.widget.a0_2
    public final void b(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
