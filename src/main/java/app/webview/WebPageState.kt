package app.webview

import androidx.lifecycle.LiveData
import app.config.WebWhitelistEntryProvider
import app.library.LibraryInformationProvider
import app.performance.PerformanceEvent

// The web page screens' names for the view model's page state.

/** Whether the multiple-accounts native flow is on. */
val WebViewModel.isNativeFlowEnabled: Boolean get() = isNativeFlowEnabled()

/** Asks the screen to leave the page. */
val WebViewModel.dismissInterceptor: LiveData<Unit> get() = closeEvent

/** The performance steps of the page's loads. */
val WebViewModel.performanceManager: LiveData<PerformanceEvent> get() = performanceEvents

/** The whitelist the page's web client checks links against. */
val WebViewModel.webWhitelistEntryProvider: WebWhitelistEntryProvider get() = whitelistProvider

/** The library information the page's web client reads. */
val WebViewModel.libraryInformationProvider: LibraryInformationProvider get() = linkResolver
