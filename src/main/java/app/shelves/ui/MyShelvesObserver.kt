/*
 * Handles values observed on the shelves screen, and the id given at construction picks which
 * branch of invoke runs, so each instance serves one kind of value. Branch 0 builds the adapter
 * list from the view model's shelves state plus the received dashboard section. Branches 1, 2 and
 * 6 switch the toolbar between a text title and an account avatar. Branches 3 to 5 report library
 * card results, and any other id opens a bib's detail page. Every branch works through the
 * fragment's binding, its view models and MyShelvesFragment's static toolbar helpers.
 */
package app.shelves.ui

import app.ui.webview.StatusLevel as SnackbarType
import app.library.DisplayLoading
import app.library.ShelvesInfoEvent
import app.library.support.AnalyticsTracker
import app.library.support.MenuItemUtils
import app.library.support.ConnectivityHelper
import app.library.support.StringFormatter
import app.library.support.ViewUtils
import app.library.support.ViewUtils.markTitleAsHeading
import app.library.support.FragmentUtilsKt.applyFragmentTag
import app.librarycard.LibraryCardDialogMessage
import app.librarycard.LibraryCardEvent
import app.librarycard.LibraryCardSnackbarMessage
import app.librarycard.RefreshMode
import app.navigation.NavigationItem
import app.rows.Divider
import app.snackbar.SnackbarBuilder
import app.strings2.BibStringKey
import app.strings2.HomeStringKey
import app.strings2.ShelfStrings
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.borrowing.ToWebFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import android.view.View
import kotlinx.coroutines.launch

/**
 * As a function of Any?, an instance can be passed directly as an observer callback. Each branch
 * casts the value, so a value of the wrong type throws ClassCastException.
 */
class MyShelvesObserver(val fragment: MyShelvesFragment, val id: Int) : (Any?) -> Unit {

    /**
     * Every branch ends in Unit so that the when expression fits the Unit return type.
     */
    override fun invoke(it: Any?) = when (id) {
        0 -> {
            // A null section still lets the shelf rows be built, because only the book block at
            // the end reads it.
            val summaryInfo = it as DashboardSection?
            val resultEvent = fragment.shelvesViewModel.shelvesState.value
            // Any other state, such as DisplayLoading, gives null here, so nothing is submitted
            // and the adapter keeps its previous list.
            val subResult = if (resultEvent is ShelvesInfoEvent) resultEvent.value as ShelvesInfo else null
            subResult?.let { shelvesInfo ->
                fragment.listAdapter.submitList(with(fragment.shelvesViewModel) {
                    buildList {
                        for (shelf in shelvesInfo.summary.shelves) {
                            // Uses the looked-up string for the shelf's name key when it has one,
                            // otherwise the raw shelf name.
                            val title = shelf.nameKey()?.let { nameKey -> getStringForKey(nameKey.key) } ?: shelf.name
                            val count = shelf.count.toString()
                            val target = NavigationTarget(ClientFactory.NONE, CardStyle.REGULAR)
                            // Only these three raw names get their own flows, so a shelf named
                            // "favorites" falls back to SHELVES_DEFAULT.
                            val flow = when (shelf.name) {
                                "for_later" -> NavigationFlow.SHELVES_FOR_LATER
                                "in_progress" -> NavigationFlow.SHELVES_IN_PROGRESS
                                "completed" -> NavigationFlow.SHELVES_COMPLETED
                                else -> NavigationFlow.SHELVES_DEFAULT
                            }
                            // The title key falls back to the generic SHELVES key when the shelf
                            // has no name key.
                            val item = NavigationItem(
                                titleKey = (shelf.nameKey() ?: ShelfStrings.SHELVES).key,
                                link = flow,
                                presenter = Presenter.MY_SHELVES
                            )
                            // Each shelf adds a row and a divider, so three shelves give six
                            // entries before any book section.
                            add(ShelfRow(title, target, count, ActionRunner(item)))
                            add(Divider)
                        }
                        summaryInfo?.let { info ->
                            val booksList = ((info.list.firstOrNull() as DashboardData?)?.list as? List<BibsData>) ?: emptyList()
                            // With no books, neither a header nor a book block is added.
                            if (booksList.isNotEmpty()) {
                                // The header comes from the section's title key, or the literal
                                // "No Name" when the title is null.
                                add(SectionHeader(info.title?.let { sectionTitle -> getStringForKey(sectionTitle) } ?: "No Name"))
                                add(SectionBooks(booksList))
                            }
                        }
                    }
                })
            }
            // This runs for every value in this branch, even when the submit was skipped.
            markTitleAsHeading(fragment.binding.toolbar)
            Unit
        }
        1 -> {
            // Only the title text is set here, and visibility stays as branch 2 or 6 left it.
            val title = it as String?
            MyShelvesFragment.titleView(fragment.binding.toolbar)?.let { titleView ->
                ViewUtils.applyText(titleView, title)
            }
            Unit
        }
        2 -> {
            val title = it as String?
            val toolbar = fragment.binding.toolbar
            val userImageView = MyShelvesFragment.menuItem(toolbar).actionView
                ?.findViewById<CircleImageView>(R.id.shelf_actions_to_account)
            // Hides the account avatar so that the text title takes its place, the reverse of
            // branch 6.
            userImageView?.visibility = View.GONE
            val titleView = MyShelvesFragment.titleView(toolbar)
            titleView?.let { view ->
                view.visibility = View.VISIBLE
                view.text = title
                // The accessibility text uses the library card name rather than the received
                // title, and so do the menu item's title and description below.
                view.contentDescription = fragment.shelvesViewModel.getLibraryCardName()
            }
            MyShelvesFragment.menuItem(toolbar).let { menuItem ->
                menuItem.title = fragment.shelvesViewModel.getLibraryCardName()
                MenuItemUtils.setContentDescription(menuItem, fragment.shelvesViewModel.getLibraryCardName())
            }
            Unit
        }
        3 -> {
            val result = it as Boolean
            // Only true triggers the refresh work, and false leaves the screen unchanged.
            if (result) {
                val snackbar = SnackbarBuilder.make(fragment.binding.root)
                SnackbarBuilder.setMessage(snackbar, fragment.libraryCardViewModel.cardSwitchedMessage, SnackbarType.SUCCESS)
                snackbar.show()
                // Resetting to DisplayLoading makes branch 0 skip its submit until a
                // ShelvesInfoEvent arrives again.
                fragment.shelvesViewModel.shelvesState.value = DisplayLoading
                with(fragment.shelvesViewModel) {
                    if (shelvesState.value !is ShelvesInfoEvent) shelvesState.value = DisplayLoading
                    // Shelf links load only when the view model has a non-null scope.
                    scope?.launch { loadShelfLinks() }
                    fetchShelves()
                }
                fragment.shelvesViewModel.fetchShelves()
                // The card refresh runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle ends.
                fragment.lifecycleScope.launch { fragment.libraryCardViewModel.refreshLibraryCardsSuspend() }
                // The true result is posted to the account analytics live data before the card
                // switcher closes.
                fragment.getAccountViewModel().analyticsLiveData.value = result
                fragment.dismissCardSwitcher()
            }
            Unit
        }
        4 -> {
            val messageEvent = it as LibraryCardEvent
            // A dialog message calls onLibraryCardDialogClosed from its positive action, and a
            // snackbar message shows its description as critical.
            when (messageEvent) {
                is LibraryCardDialogMessage -> ConnectivityHelper.showMessageDialog(fragment.requireContext(), messageEvent.message, positiveAction = {
                    fragment.onLibraryCardDialogClosed(messageEvent)
                })
                is LibraryCardSnackbarMessage -> {
                    val snackbar = SnackbarBuilder.make(fragment.binding.root)
                    SnackbarBuilder.setMessage(snackbar, messageEvent.message.description, SnackbarType.CRITICAL)
                    snackbar.show()
                }
            }
            Unit
        }
        5 -> {
            // First is the success flag and second is the refresh mode. A failed refresh shows
            // nothing.
            val result = it as Pair<Boolean, RefreshMode>
            if (result.first) {
                val snackbar = SnackbarBuilder.make(fragment.binding.root)
                // MANUAL selects manualText, and any other mode selects automaticText.
                SnackbarBuilder.setMessage(
                    snackbar,
                    if (result.second == RefreshMode.MANUAL) fragment.libraryCardViewModel.manualText
                    else fragment.libraryCardViewModel.automaticText,
                    SnackbarType.SUCCESS
                )
                snackbar.show()
            }
            Unit
        }
        6 -> {
            val imageUrl = it as String?
            val toolbar = fragment.binding.toolbar
            // Hides the text title and shows the avatar instead, the reverse of branch 2.
            MyShelvesFragment.titleView(toolbar)?.visibility = View.GONE
            MyShelvesFragment.menuItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.shelf_actions_to_account)
                ?.apply {
                    visibility = View.VISIBLE
                    // Glide loads the image URL into the avatar, using the view's own context.
                    Glide.with(context).asDrawable()
                        .load(imageUrl)
                        .into(this)
                }
            Unit
        }
        else -> {
            // Any id outside 0 to 6, including a negative one, lands here and expects a BibsData.
            val bibsData = it as BibsData
            val viewModel = fragment.shelvesViewModel
            // When the bib's label key equals the for-later shelf key, that string is used
            // directly. Any other label fills the format parameter of the format-title template,
            // and a null label passes null.
            AnalyticsTracker.trackBibSelection(AnalyticsScreenName.SHELVES, bibsData.analyticsTitleAccessibilityLabel?.run {
                if (this == HomeStringKey.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key) viewModel.getStringForKey(this)
                else StringFormatter.formatStringResource(viewModel,
                    HomeStringKey.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key, hashMapOf("format" to this)) }, bibsData,
                fragment.getAccountViewModel(), fragment.sharedPreferenceStorage)
            // The empty map is replaced at once by one that holds only bibId, which is empty when
            // the bib has no brief info id.
            val arguments = Arguments(HashMap())
            arguments.hashMap = hashMapOf("bibId" to (bibsData.briefInfo?.id ?: ""))
            val item = NavigationItem(
                titleKey = BibStringKey.BIB_ABOUT_THIS_TITLE.key,
                link = NavigationFlow.BIBS,
                presenter = Presenter.MY_SHELVES,
                arguments = arguments
            )
            // The navigation item only carries these values, which are unpacked into the
            // ToWebFragment given to applyFragmentTag.
            applyFragmentTag(fragment, ToWebFragment(item.arguments, Presenter.MY_SHELVES, item.link, item.titleKey))
            Unit
        }
    }
}
