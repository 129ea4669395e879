package app.ui.callback;

import android.view.View;

/**
 * The click listener a binding sets on a view: hands the click to the binding with the view's
 * source id.
 */
public final class ClickListener implements View.OnClickListener {
    private final ItemClickHandler handler;
    private final int sourceId;

    public ClickListener(ItemClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(sourceId);
    }
}
