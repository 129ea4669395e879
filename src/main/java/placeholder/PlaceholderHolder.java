/*
 * Wraps a row view so RecyclerView can hold it; it has no fields and nothing to bind.
 */
package placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a placeholder row, which binds nothing; DelegateAdapter makes it. */
public final class PlaceholderHolder extends RecyclerView.ViewHolder {
    public PlaceholderHolder(View view) {
        super(view);
    }
}
