/*
 * Timer task that, when it fires, launches a LibraryCardDialogFragment coroutine with the stored
 * query in the view model's coroutine scope and then cancels itself.
 */
package app.search;

import scopes.BuildersKt;
import scopes.CoroutineScope;

import java.util.TimerTask;

public final class SearchTimerTask extends TimerTask {
    public final SearchViewModel viewModel;
    public final String query;

    public SearchTimerTask(SearchViewModel searchViewModel, String str) {
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public final void run() {
        SearchViewModel searchViewModel = this.viewModel;
        CoroutineScope scope = searchViewModel.coroutineScope;
        // With no scope, the query is dropped and nothing is launched.
        if (scope != null) {
            BuildersKt.launch(scope, null, null, new LibraryCardDialogFragment(this.query, searchViewModel, null), 3);
        }
        cancel();
    }
}
