/*
 * Fetches featured online-resources web content and adds it as a dashboard section, then continues
 * the section chain by passing the same list to loadNews. On error, a first load shows an error
 * state and stops the loading flag, while a refresh skips this section and still continues to
 * loadNews.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentModel
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import app.library.support.WebContentFetcher

internal suspend fun HomeViewModel.loadOnlineResourcesSection(
    sectionList: ArrayList<DashboardSection>,
    isRefresh: Boolean
) {
    val result = WebContentFetcher.fetch(
        dashboardManager,
        WebContentPostType.ONLINE_RESOURCES, SortingOrder.FEATURED
    )

    if (result is Outcome.Success) {
        val webContent: WebContentModel = result.value
        val sectionData = webContent.createDashboardSection(WebContentPostType.ONLINE_RESOURCES)
        if (sectionData.list.isNotEmpty()) {
            sectionList.add(sectionData)
        }
        loadNews(sectionList, isRefresh)
    } else if (result is Outcome.Error) {
        if (!isRefresh) {
            mutableLibraryState.value = errorState(result.value)
            mutableIsLoading.value = false
        } else {
            loadNews(sectionList, true)
        }
    }
}
