/*
 * Shows feeling options as radio rows, with rows diffed by FeelingDiffCallback. Each bound row
 * shows the option's title, checks its radio button from the option's selected flag, tints it with
 * the color passed in, and gets a FeelingClickListener built from the view model and that option.
 * submitList also rebuilds feelingIndexes, a map from each option id to its position in the
 * submitted list.
 */
package app.feedback;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingsAdapter;

import kotlin.Pair;

import app.ui.binding.RadioItemBinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;


import app.library.support.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ui.webview.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FeelingsAdapter extends SettingsAdapter {
    public final FeedbackViewModel callbacks;
    public Map feelingIndexes;
    public final Integer selectedColor;

    public FeelingsAdapter(Integer num, FeedbackViewModel feedbackViewModel) {
        super(new FeelingDiffCallback());
        this.selectedColor = num;
        this.callbacks = feedbackViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        int i2 = RadioItemBinding.DEFAULT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The row is inflated without being attached to the parent, because the RecyclerView adds
        // item views itself.
        RadioItemBinding radioItemBinding = (RadioItemBinding) DataBindingUtil.inflate(layoutInflaterFrom, 2131558560, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(radioItemBinding, "inflate(...)");
        return new FeelingViewHolder(radioItemBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeelingViewHolder feelingViewHolder = (FeelingViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        FeedbackFeelingOption feedbackFeelingOption = (FeedbackFeelingOption) item;
        RadioItemBinding radioItemBinding = feelingViewHolder.binding;
        TextView textView = radioItemBinding.labelView;
        Intrinsics.checkNotNullExpressionValue(textView, "textView");
        // The title is set with null as the description argument.
        ViewUtilsKt.setTextAndDescription(textView, feedbackFeelingOption.title, null);
        boolean z = feedbackFeelingOption.isSelected;
        RadioButton radioButton = radioItemBinding.optionButton;
        radioButton.setChecked(z);
        // The color passed in (may be null) and a color read from a resource in the button's
        // context are both handed to applyCheckableTint.
        Integer numValueOf = Integer.valueOf(radioButton.getContext().getColor(2131099702));
        ViewUtils.applyCheckableTint(radioButton, this.selectedColor, numValueOf);
        // A new listener is made on every bind so that a recycled row always reports the option
        // now bound to it, not the option it showed before.
        FeelingClickListener multiClickListener = new FeelingClickListener(this.callbacks, feedbackFeelingOption);
        radioItemBinding.getRoot().setOnClickListener(multiClickListener);
    }

    @Override // adapters.SettingsAdapter
    public final void submitList(List list) {
        super.submitList(list);
        Map mapBuildMap = null;
        // A null list sets the map to null rather than to an empty map. Example: ids a, b, c give
        // {a=0, b=1, c=2}; a repeated id keeps its later position, because toMap keeps the last
        // pair for a key.
        if (list != null) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (Object t : iterable) {
                int i = index + 1;
                // Throws instead of letting the index wrap to a negative value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                arrayList.add(new Pair(((FeedbackFeelingOption) t).id, Integer.valueOf(index)));
                index = i;
            }
            mapBuildMap = MapsKt.toMap(arrayList);
        }
        this.feelingIndexes = mapBuildMap;
    }
}
