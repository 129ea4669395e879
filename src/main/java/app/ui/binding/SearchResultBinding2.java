/*
 * Abstract base for a search result binding that holds a recycler view, a button and a card, plus
 * two mutable fields, viewModel and SearchResultBinding, which subclasses read when they bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.google.android.material.card.MaterialCardView;

import app.search.SearchViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SearchResultBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public SearchViewModel viewModel;
    public SearchBibData SearchResultBinding;
    public final RecyclerView recyclerView;
    public final FrameLayoutButton button;
    public final MaterialCardView card;

    public SearchResultBinding2(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, FrameLayoutButton button, MaterialCardView card) {
        // Zero local field slots, so the base observes no LiveData of its own.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.button = button;
        this.card = card;
    }
}
