/*
 * Holds one home-customization row's view binding together with the HomeViewModel, optional title
 * and subtitle resource ids, and a click callback taking an Integer. The row's listeners reach the
 * shared section list through the strings field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeCustomizationItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final HomeCustomizationItemBinding binding;
    public final Function1<Integer, kotlin.Unit> clickListener;
    public final Integer subtitleRes;
    public final HomeViewModel strings;
    public final Integer titleRes;

    public SectionViewHolder(HomeCustomizationItemBinding view, HomeViewModel strings, Integer titleRes, Integer subtitleRes, Function1<Integer, kotlin.Unit> clickListener) {
        super(view.getRoot());
        // Only the view model and the callback are null-checked; titleRes and subtitleRes may be
        // null.
        Intrinsics.checkNotNullParameter(strings, "stringsDataSource");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = view;
        this.strings = strings;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.clickListener = clickListener;
    }
}
