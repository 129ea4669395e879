package com.selsanex.ui.fragments.settings.interaction

import androidx.navigation.NavDirections
import app.navigation.ToSearchViewDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom

/** Where the settings web page leads. */
object SettingsDirections {
    /** The search screen running [request]. */
    fun toSearch(request: SearchRequest, presenter: Presenter, from: NavigatedFrom): NavDirections =
        ToSearchViewDirections(request, presenter, from)
}
