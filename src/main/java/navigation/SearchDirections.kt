package navigation

import androidx.navigation.NavDirections
import app.navigation.ToSearchViewDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom

/** The search screen searching for [query] (a smart search), opened by this presenter. */
infix fun Presenter.toSearchSettingsWebView(query: String): NavDirections =
    ToSearchViewDirections(SearchRequest.from(mapOf("query" to query)), this, NavigatedFrom.OTHER)
