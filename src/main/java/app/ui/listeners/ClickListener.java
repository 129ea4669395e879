/*
 * Forwards a click on any view to the handler's onItemClick, passing the position fixed when the
 * listener was made; the clicked view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ItemClickHandler target;
    public final int position;

    public ClickListener(ItemClickHandler target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.target.onItemClick(this.position);
    }
}
