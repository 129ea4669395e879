/*
 * Holds the pagination row's label and three buttons, and applies a SearchResultsState as soon as
 * it is set. The row hides unless the state reports a page control. The label takes the state's
 * text and description. Each button's visibility follows whether its description is present. The
 * data-binding hooks are no-ops, so the views change only through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.search.SearchResultsState;

/**
 * Binding of item_pagination, the page controls under a paged list: the page label and the first,
 * previous and next buttons. The view model is the page's labels; a button shows only when it leads
 * to another page, and none shows without labels.
 */
public final class HeaderBinding extends ViewDataBinding {
    public final TextView pageLabel;
    public final MaterialButton backToFirstPageButton;
    public final MaterialButton backToPreviousPageButton;
    public final MaterialButton moveToNextPageButton;
    private SearchResultsState viewModel;

    public HeaderBinding(View view) {
        super(null, view, 0);
        pageLabel = view.findViewById(R.id.page_label);
        backToFirstPageButton = view.findViewById(R.id.back_to_first_page_button);
        backToPreviousPageButton = view.findViewById(R.id.back_to_previous_page_button);
        moveToNextPageButton = view.findViewById(R.id.move_to_next_page_button);
        setRootTag(view);
    }

    public SearchResultsState getViewModel() {
        return viewModel;
    }

    public void setViewModel(SearchResultsState state) {
        this.viewModel = state;
        // getRoot is the inflated row, so this hides or shows the whole row. A null state leaves
        // it GONE.
        getRoot().setVisibility(state != null && state.hasAnyPageControl ? View.VISIBLE : View.GONE);
        pageLabel.setText(state != null ? state.titleText : null);
        pageLabel.setContentDescription(state != null ? state.titleContentDescription : null);
        // For example, on the first page the first and previous descriptions are null and the next
        // one is set, so only the next button shows.
        show(backToFirstPageButton, state != null ? state.firstPageContentDescription : null);
        show(backToPreviousPageButton, state != null ? state.previousPageContentDescription : null);
        show(moveToNextPageButton, state != null ? state.nextPageContentDescription : null);
    }

    /**
     * Only visibility and the spoken description are set; the button's text is left as the layout
     * defines it.
     */
    private static void show(MaterialButton button, String description) {
        button.setVisibility(description != null ? View.VISIBLE : View.GONE);
        button.setContentDescription(description);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
