/*
 * Suspends until the view model's logout utility finishes refreshing, and adds nothing else.
 */
package app.librarycard

class SuspendRefresher(private val viewModel: LibraryCardViewModel) {

    suspend fun refresh() {
        viewModel.logoutUtility.refresh()
    }

}
