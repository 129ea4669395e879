/*
 * Reacts to each value it receives with handling picked by the integer screen code, after casting
 * owner to that screen's activity or fragment type, so screen and owner must match or the cast
 * throws ClassCastException. Most branches follow the DisplayItem states: DisplayLoading announces
 * the view model's loading text on the root view, ShelvesInfoEvent carries a successful result and
 * DisplayEmpty a failed one. The checkout branches log analytics when searchBibData is present and
 * open a success or error sheet; the RFID branch also updates its view model's live values and
 * navigates on failure.
 */
package app.presentation2

import android.os.Bundle
import android.view.View

import androidx.lifecycle.G_2

import app.checkout.CheckedOutFragment
import app.checkout.CheckoutAction
import app.checkout.CheckoutInputMethod
import app.checkout.CheckoutSuccessSheet
import app.checkout.ManualCheckoutSheet
import app.checkout2.CancelCheckoutEvent
import app.checkout2.ClearScanEvent
import app.checkout2.ToRfidCheckoutErrorAction
import app.config.FeatureFlag
import app.dialog.DialogMessage
import app.events.ValueListener
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.ShelvesInfoEvent
import app.library.support.AnalyticsTracker
import app.library.support.ConnectivityHelper
import app.library.support.FragmentUtilsKt
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.rfid.RfidEventType
import app.sheets.CheckoutErrorSheetFactory
import app.text.TextChecks
import app.ui.webview.announce
import app.ui.webview.runDelayed

import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment

/** Forwards observed values to the screen selected by [screen]. */
class ScreenEventObserver(val screen : Int, val owner: Any): G_2<Any?> {
    override fun b(it: Any?) {
        // Codes 0 to 11 have their own branches; any other code, negative ones included, is
        // handled as the shelves screen.
        when (screen) {
            0 -> {
                // The value must be a DialogMessage; the activity's onDialogButtonPressed receives
                // the id of the pressed button.
                val registrationActivity = owner as RegistrationActivity
                ConnectivityHelper.showDialog(
                    registrationActivity,
                    it as DialogMessage,
                    { id: Int -> registrationActivity.onDialogButtonPressed(id) })
            }

            1 -> {
                val checkoutFragment = owner as CheckoutFragment
                // Acts only in SCANNER mode and only on DisplayItem values; screen 3 makes the
                // same check for MANUAL. Loading and other states fall through with no effect.
                if (checkoutFragment.getCheckoutViewModel().scanModeLiveData.d() == CheckoutInputMethod.SCANNER &&
                    it is DisplayItem<*>) {
                    // A ShelvesInfoEvent here must hold a CheckedOutItem; analytics is skipped
                    // when its searchBibData is null, but the success sheet is shown either way.
                    if (it is ShelvesInfoEvent<*>) {
                        val item = it.data as CheckedOutItem
                        val searchBibData = item.searchBibData
                        if (searchBibData != null) {
                            AnalyticsTracker.trackCheckout(
                                AnalyticsScreenName.CHECKOUT,
                                searchBibData,
                                item.branch?.code,
                                checkoutFragment.analyticsViewModelLazy.value
                            )
                        }
                        val successSheet = CheckoutSuccessSheet()
                        val bundle = Bundle()
                        // The sheet's argument bundle carries the flow under the "presenter" key;
                        // screen 3 stores MANUAL_CHECKOUT under the same key.
                        bundle.putSerializable("presenter", Presenter.BARCODE_CHECKOUT)
                        successSheet.c0(bundle)
                        checkoutFragment.resetAndShowFragment(successSheet)
                    } else if (it is DisplayEmpty) {
                        // On failure CheckoutAction.CHECKOUT is given to checkoutResultStore
                        // before the error sheet is shown through resetAndShowFragment; screen 3
                        // skips this step.
                        checkoutFragment.getCheckoutViewModel().checkoutResultStore.j(CheckoutAction.CHECKOUT)
                        checkoutFragment.resetAndShowFragment(
                            CheckoutErrorSheetFactory.create(
                                Presenter.BARCODE_CHECKOUT
                            )
                        )
                    }
                }
            }

            2 -> {
                // Only DisplayLoading is handled; the announcement uses the checked-out view
                // model's loading text.
                if (it is DisplayLoading) {
                    val checkedOutFragment = owner as CheckedOutFragment
                    checkedOutFragment.binding.root.announce(
                        checkedOutFragment.getCheckedOutViewModel().stringsDataSource.loadingText()
                    )
                }
            }

            3 -> {
                // Mirrors screen 1 for the manual sheet, with two differences: sheets open through
                // showDialog instead of resetAndShowFragment, and a failure writes nothing to
                // checkoutResultStore.
                val manualCheckoutFragment = owner as ManualCheckoutSheet
                if (manualCheckoutFragment.getCheckoutViewModel().scanModeLiveData.d() == CheckoutInputMethod.MANUAL &&
                    it is DisplayItem<*>) {
                    if (it is ShelvesInfoEvent<*>) {
                        val item = it.data as CheckedOutItem
                        val searchBibData = item.searchBibData
                        if (searchBibData != null) {
                            AnalyticsTracker.trackCheckout(
                                AnalyticsScreenName.CHECKOUT,
                                searchBibData,
                                item.branch?.code,
                                manualCheckoutFragment.analyticsViewModel.value
                            )
                        }
                        val successSheet = CheckoutSuccessSheet()
                        val bundle = Bundle()
                        bundle.putSerializable("presenter", Presenter.MANUAL_CHECKOUT)
                        successSheet.c0(bundle)
                        manualCheckoutFragment.showDialog(successSheet)
                    } else if (it is DisplayEmpty) {
                        manualCheckoutFragment.showDialog(
                            CheckoutErrorSheetFactory.create(
                                Presenter.MANUAL_CHECKOUT
                            )
                        )
                    }
                }
            }

            4 -> {
                // Casts before any type check, so every value must be a DisplayItem; unlike
                // screens 1 and 3 there is no scan mode check.
                val viewState = it as DisplayItem<Any>
                val rfidCheckoutFragment = owner as RFIDCheckoutFragment
                if (viewState is DisplayLoading) {
                    rfidCheckoutFragment.binding.loadingIndicator.visibility = View.VISIBLE
                } else if (viewState is ShelvesInfoEvent<*>) {
                    val item = viewState.data as CheckedOutItem
                    val searchBibData = item.searchBibData
                    if (searchBibData != null) {
                        AnalyticsTracker.trackCheckout(
                            AnalyticsScreenName.RFID_CHECKOUT,
                            searchBibData,
                            item.branch?.code,
                            rfidCheckoutFragment.analyticsViewModel.value
                        )
                    }
                    val viewModel = rfidCheckoutFragment.getViewModel()
                    // The item is read again from the view model's checkoutResult, not from
                    // viewState, so checkoutResult must hold a ShelvesInfoEvent with a
                    // CheckedOutItem at this point or the casts throw.
                    val checkedOutItem = (viewModel.checkoutResult.d() as ShelvesInfoEvent<*>).data as CheckedOutItem
                    viewModel.logCheckoutEvent(RfidEventType.CHECKED_OUT, checkedOutItem.barcode)
                    // The display item is built from the view model's string and locale providers
                    // and published before ClearScanEvent goes to scanEvents and
                    // showLoading(false) is called.
                    val checkedOutDisplayItem = CheckedOutDisplayItemFactory(viewModel.stringProvider, viewModel.localeProvider)
                        .createCheckedOutDisplayItem(checkedOutItem)
                    viewModel.checkedOutDisplayItem.j(checkedOutDisplayItem)
                    viewModel.scanEvents.j(ClearScanEvent)
                    rfidCheckoutFragment.showLoading(false)
                } else if (viewState is DisplayEmpty) {
                    // The failure is logged with the current barcode's toString() text and true as
                    // a third argument, whereas the navigation below passes the same value cast to
                    // String?.
                    rfidCheckoutFragment.getViewModel().logCheckoutEvent(
                        RfidEventType.CHECKED_OUT_ERROR,
                        rfidCheckoutFragment.getViewModel().currentBarcode.d().toString(),
                        true
                    )
                    // CancelCheckoutEvent is published before navigating; the error action carries
                    // the RFID presenter, the "CHECKOUT" label and the barcode.
                    rfidCheckoutFragment.getViewModel().scanEvents.j(CancelCheckoutEvent)
                    val barcode = rfidCheckoutFragment.getViewModel().currentBarcode.d() as String?
                    FragmentUtilsKt.navigate(
                        rfidCheckoutFragment,
                        ToRfidCheckoutErrorAction(Presenter.RFID_CHECKOUT, "CHECKOUT", barcode)
                    )
                }
            }

            5 -> {
                // Screens 5, 6 and 8 repeat screen 2's pattern with their own fragment and view
                // model: announce the loading text and ignore every other state.
                if (it is DisplayLoading) {
                    val libraryMessageFragment = owner as LibraryMessageListFragment
                    libraryMessageFragment.binding.root.announce(
                        libraryMessageFragment.getListViewModel().stringsDataSource.loadingText()
                    )
                }
            }

            6 -> {
                if (it is DisplayLoading) {
                    val borrowingFragment = owner as BorrowingFragment
                    borrowingFragment.binding.root.announce(
                        borrowingFragment.getBorrowingViewModel().stringsDataSource.loadingText()
                    )
                }
            }

            7 -> {
                if (it is DisplayLoading) {
                    val homeFragment = owner as HomeFragment
                    // This binding is nullable, so each access is null-safe and does nothing while
                    // it is null; loading also hides the empty state view and the list.
                    homeFragment.binding?.root?.let { root ->
                        root.announce(
                            homeFragment.getHomeViewModel().stringsDataSource.loadingText()
                        )
                    }
                    homeFragment.binding?.emptyStateBinding?.root?.visibility = View.GONE
                    homeFragment.binding?.recyclerView?.visibility = View.GONE
                }
            }


            8 -> {
                if (it is DisplayLoading) {
                    val locationsFragment = owner as LocationsFragment
                    locationsFragment.binding.root.announce(locationsFragment.getLocationsViewModel().stringsDataSource.loadingText())
                }
            }

            9 -> {
                // Only a ShelvesInfoEvent is handled: the view model's location is copied onto the
                // fragment, then bound together with the custom URL choice.
                if (it is ShelvesInfoEvent<*>) {
                    val locationDetailFragment = owner as LocationDetailFragment
                    locationDetailFragment.locationData = locationDetailFragment.getLocationDetailViewModel().location
                    // Both conditions are needed: a location with a customUrl but the
                    // CUSTOM_LOCATION_URL flag off gets showURL false and falls back to the branch
                    // sections below.
                    val showURL =
                        TextChecks.hasText(locationDetailFragment.locationData?.customUrl) && locationDetailFragment.getSharedViewModel()
                            .isFeatureEnabled(FeatureFlag.CUSTOM_LOCATION_URL)
                    locationDetailFragment.binding.setLocation(locationDetailFragment.locationData)
                    locationDetailFragment.binding.setShowCustomUrl(showURL)
                    locationDetailFragment.binding.l()
                    // Sections are built from the view model's location and the view scrolled to
                    // the top only when no custom URL is shown.
                    if (!showURL) {
                        val sectionsViewModel = locationDetailFragment.getLocationDetailViewModel()
                        locationDetailFragment.bindSections(sectionsViewModel.buildBranchSections(sectionsViewModel.location))
                        locationDetailFragment.scrollToTop()
                    }
                    // The render trace is finished for every ShelvesInfoEvent, whichever layout
                    // was chosen.
                    locationDetailFragment.getLocationDetailViewModel().performance.trace(
                        TraceCategory.LOCATION_DETAIL,
                        TraceName.LOCATION_DETAIL_RENDER,
                        PerformanceEvent.FINISH,
                        BridgeDirection.NATIVE
                    )
                }
            }

            10 -> {
                val searchFragment = owner as SearchFragment
                // All three handled states hide suggestions and show saved searches; loading also
                // announces the loading text when the binding is present.
                if (it is DisplayLoading) {
                    searchFragment.binding?.root?.let { root ->
                        root.announce(
                            searchFragment.searchViewModel.stringsDataSource.loadingText()
                        )
                    }
                    searchFragment.hideSearchSuggestions()
                    searchFragment.showSavedSearches()
                } else if (it is ShelvesInfoEvent<*>) {
                    // On a result the loading text view, if present, gets runDelayed with 50L
                    // before the suggestions and saved searches are updated.
                    searchFragment.binding?.customSearchLoading?.loadingText?.runDelayed(
                        50L
                    )
                    searchFragment.hideSearchSuggestions()
                    searchFragment.showSavedSearches()
                    // Only a search opened from HOME hides the save button here; other origins
                    // leave it as it was. Every result logs a SEARCH page view.
                    if (searchFragment.navArgs.from == NavigatedFrom.HOME) {
                        searchFragment.updateSaveSearchButton(
                            isVisible = false,
                            isSaved = false
                        )
                    }
                    searchFragment.analyticsViewModel.logPageView(AnalyticsScreenName.SEARCH)
                } else if (it is DisplayEmpty) {
                    // An empty result hides the save button, reports it as saved and sets
                    // searchRequested before the same list updates as the other states.
                    searchFragment.updateSaveSearchButton(
                        isVisible = false,
                        isSaved = true
                    )
                    searchFragment.searchRequested = true
                    searchFragment.hideSearchSuggestions()
                    searchFragment.showSavedSearches()
                }
            }

            // Passes every value, null included, to the owner's ValueListener with no filtering by
            // state.
            11 -> {
                (owner as ValueListener).onValue(it)
            }

            else -> {
                // Any code not matched above lands here, and owner must then be a
                // MyShelvesFragment; only loading is announced.
                if (it is DisplayLoading) {
                    val myShelvesFragment = owner as MyShelvesFragment
                    myShelvesFragment.binding.root.announce(myShelvesFragment.getShelvesViewModel().stringsDataSource.loadingText())
                }
            }
        }
    }
}
