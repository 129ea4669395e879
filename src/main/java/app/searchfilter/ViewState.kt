package app.searchfilter

import com.selsanex.core.datamodels.SearchResults

/** The states of the search filter screen (the Java helpers' SearchFilterEvent); ErrorState carries its dialog. */
abstract class ViewState

/** The filter groups are ready to show. */
object LoadedState : ViewState()

/** A search with the changed filters is running. */
object LoadingState : ViewState()

/** The screen closes, handing back the new results, or null when closed without applying. */
class DismissState(val results: SearchResults?) : ViewState()
