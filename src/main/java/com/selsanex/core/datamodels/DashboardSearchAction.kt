package com.selsanex.core.datamodels

import com.selsanex.core.datamodels.requestmodel.SearchRequest

/** A dashboard "view all" search: its page title, its query and the label of its button. */
data class DashboardSearchAction(
    val title: String,
    val request: SearchRequest,
    val actionTitle: String? = null
)
