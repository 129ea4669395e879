/*
 * One class stands for several zero-argument lambdas. The constructor fixes which branch runs and
 * the object it runs on, and invoke casts host to the type that branch needs. A host of the wrong
 * type throws ClassCastException, and an unknown caseId throws IllegalArgumentException.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.config.LoginMethod
import app.onboarding.OnboardingViewModel
import app.searchfilter.SearchFilterFragment
import app.strings2.SharedPreferencesLocaleProvider
import java.util.Locale
import kotlinx.coroutines.launch
import location.filter.LocationFilterFragment

/**
 * The deferred pieces the screens and providers hand around; [caseId] says which one and [host]
 * is what it reads.
 */
class DispatchFunction(private val caseId: Int, private val host: Any?) : () -> Any? {
    /**
     * Case 16 yields a Locale and case 21 a LoginMethod. Case 12 yields the Job returned by
     * launch, and cases 25 and 26 yield Unit from show.
     */
    override fun invoke(): Any? = when (caseId) {
        // The library's language, else the device's.
        16 -> (host as SharedPreferencesLocaleProvider).storage.getLibraryGatewayData()?.currentLanguageTag
            ?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        // The credential kind the library asks for: a numeric password is a PIN.
        21 -> if ((host as SharedPreferencesLocaleProvider).storage.getLibraryGatewayData()?.isNumericPasswordRequired == true)
            // Anything other than an explicit true, including missing gateway data, selects
            // PASSWORD.
            LoginMethod.PIN else LoginMethod.PASSWORD
        // The member picker's log-out, confirmed in the dialog.
        12 -> (host as OnboardingViewModel).let { viewModel -> viewModel.viewModelScope.launch { viewModel.logout() } }
        // The results' refine chip: the filter screen over the search screen, which gets its result.
        26 -> SearchFilterFragment().show((host as Fragment).childFragmentManager, "SEARCH_FILTER")
        // The locations toolbar's filter chip: the location filter over the locations tab (its picks go to the tab's view model).
        25 -> LocationFilterFragment().show((host as Fragment).childFragmentManager, "LOCATION_FILTER")
        else -> throw IllegalArgumentException("caseId $caseId")
    }
}
