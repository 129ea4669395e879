/*
 * Wraps any given view as a RecyclerView row holder, with no binding or callback.
 */
package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
