/*
 * Fetches registered events and adds them as a section only when the first inner list has items,
 * then continues with loadOnlineResources on every branch, so a failed or unexpected result never
 * stops the later sections from loading.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import app.errors.LoginRepository

internal suspend fun HomeViewModel.loadRegisteredEventsSection(
    sectionList: ArrayList<DashboardSection>,
    isRefresh: Boolean
) {
    when (val result = (dashboardManager as LoginRepository).getRegisteredEvents()) {
        is Outcome.Success -> {
            val registeredEventsData = result.value
            val sectionData = registeredEventsData.mapToData()
            if (sectionData.list.firstOrNull()?.list?.isNotEmpty() == true) {
                sectionList.add(sectionData)
            }
            loadOnlineResources(sectionList, isRefresh)
        }

        is Outcome.Error -> {
            loadOnlineResources(sectionList, isRefresh)
        }

        else -> loadOnlineResources(sectionList, isRefresh)
    }
}
