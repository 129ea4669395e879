package app.ui.webview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;

import app.functional.Callback;
import app.runtime.NullChecks;

public final class RecyclerTouchInterceptor implements a0_2 {

    public final Callback onTouch;

    public RecyclerTouchInterceptor(Callback onTouch) {
        this.onTouch = onTouch;
    }

    @Override // androidx.recyclerview.widget.a0_2
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        NullChecks.checkParameter("rv", recyclerView);
        NullChecks.checkParameter("e", motionEvent);
        // Only the recycler view is passed on; the motion event is checked for null but not
        // forwarded.
        return (Boolean) this.onTouch.invoke(recyclerView);
    }

    @Override // androidx.recyclerview.widget.a0_2
    public final void b(RecyclerView recyclerView, MotionEvent motionEvent) {
        NullChecks.checkParameter("e", motionEvent);
    }
}
