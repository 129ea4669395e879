/*
 * RecyclerView row holder that keeps its AppSwitcherRowBinding and uses the binding's root, cast
 * to LinearLayout, as the item view.
 */
package app.switcher;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AppSwitcherViewHolder extends RecyclerView.ViewHolder {
    public final AppSwitcherRowBinding binding;

    public AppSwitcherViewHolder(AppSwitcherRowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
