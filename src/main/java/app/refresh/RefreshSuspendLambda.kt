/*
 * Suspending wrapper that forwards refresh to its DataHolder's refreshData.
 */
package app.refresh

import app.holder.DataHolder

internal class RefreshSuspendLambda(
  private val repository: DataHolder
) {
    suspend fun refresh() {
        repository.refreshData()
    }
}
