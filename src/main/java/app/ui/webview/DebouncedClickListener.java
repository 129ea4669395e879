package app.ui.webview;

import android.view.View;

import app.functional.Callback;
import app.runtime.NullChecks;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Callback clickAction;

    /**
     * Starts at 0, so the first click always passes the two second check.
     */
    public long lastClickTime;

    public DebouncedClickListener(Callback clickAction) {
        this.clickAction = clickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NullChecks.checkParameter("v", view);
        long currentTimeMillis = System.currentTimeMillis();
        // clicks within two seconds of the last handled one are ignored
        if (currentTimeMillis - this.lastClickTime >= 2000) {
            this.lastClickTime = currentTimeMillis;
            this.clickAction.invoke(view);
        }
    }
}
