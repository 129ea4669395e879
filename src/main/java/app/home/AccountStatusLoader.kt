/*
 * Fetches account status via dashboardManager as LoginRepository, stores the mapped value, or null
 * on any non-success outcome, and in both cases launches loadPersonalizedTitle in a new coroutine.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import app.errors.LoginRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.loadAccountStatus() {
    when (val result = (dashboardManager as LoginRepository).getAccountStatus()) {
        is Outcome.Success -> {
            accountStatus.value = result.value.mapToData()
            viewModelScope.launch { loadPersonalizedTitle() }
        }
        else -> {
            accountStatus.value = null
            viewModelScope.launch { loadPersonalizedTitle() }
        }
    }
}
