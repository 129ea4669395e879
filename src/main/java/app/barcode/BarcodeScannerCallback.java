/*
 * Handles the barcode scanner screen's four callbacks in one Function1, picked by kind: 0 shows a
 * scanner message, 1 acts on a chosen barcode value, 2 updates the flash icon, and any other kind
 * turns a scan outcome into messages, card values or navigation. Every branch works through the
 * fragment's barcode view model, whose navigationTransition separates card-entry flows
 * (onboarding, login, library card) from a plain search. The view model's messages and
 * barcodeValueLiveData are written here, and lastBarcodeValue is both read and written so that
 * repeated scans of one value are suppressed. Every call returns Unit.
 */
package app.barcode;

import app.ui.webview.StatusLevel;

import kotlin.jvm.functions.Function1;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.LibraryCardBarcodeFormat;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;

import coroutines.CoroutineLauncher;

import app.util.StringUtils;

import app.barcode.BarcodeFormat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import app.library.LibraryInformationLoader;

import util.NavControllerFinder2;

import app.library.support.FragmentUtilsKt;
import app.library.support.LibraryCardKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.sequences.SequencesKt;

import app.strings2.BibStringKey;
import app.strings2.BarcodeStringKey;
import app.strings2.LocalizableError;

import views.ScannerViews;

import messages.ScannerMessage;

public final class BarcodeScannerCallback implements Function1 {
    public final int kind;
    public final BarcodeScannerFragment fragment;

    public BarcodeScannerCallback(BarcodeScannerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast follows kind, so each callback must receive only the argument type its kind
        // expects; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return invoke((ScannerMessage) object);

            case 1:
                return invoke((String) object);

            case 2:
                return invoke((Integer) object);

            default:
                return invoke((Outcome) object);
        }
    }

    public final Unit invoke(ScannerMessage message) {
        String text = message.text;
        BarcodeScannerFragment fragment = this.fragment;

        // Blank or null text shows nothing, but loading is still set below.
        if (text != null && StringUtils.isNotBlank(text)) {
            ScannerViews views = fragment.scannerViews;
            // Once a message is shown, release() marks the views released, so this check skips
            // later messages for as long as they stay released.
            if (views != null && !views.isReleased()) {
                ScannerViews scannerViews = fragment.scannerViews;

                if (scannerViews != null) {
                    NavControllerFinder2.showMessage(
                            scannerViews,
                            message.text,
                            StatusLevel.CRITICAL
                    );

                    scannerViews.release();
                }
            }
        }

        // Runs for every message, whether it was shown or not.
        fragment.getBarcodeViewModel().setLoading(true);
        return Unit.INSTANCE;
    }

    public final Unit invoke(String barcodeValue) {
        BarcodeScannerFragment fragment = this.fragment;
        String key;

        // With a transition set, the value is sent back to an earlier screen; with NONE it is
        // treated as a bib id and opens that title's details.
        if (fragment.getBarcodeViewModel().navigationTransition != NavigationTransition.NONE) {
            // Hand the barcode back to the closest previous back stack entry that is not a graph.
            Iterator iterator = CollectionsKt.reversed(
                    NavControllerFinder2.findNavController(fragment).getBackQueue()).iterator();
            // The reversed queue starts at the top entry, and skipping it leaves only the entries
            // below. Example: queue [graph, search, scanner] reverses to [scanner, search, graph];
            // after the skip, search is the first non-graph entry and receives "barcode".
            if (iterator.hasNext()) {
                iterator.next();
            }

            Iterator entryIterator = SequencesKt.asSequence(iterator).iterator();

            NavBackStackEntry candidate = null;
            while (entryIterator.hasNext()) {
                NavBackStackEntry entry = (NavBackStackEntry) entryIterator.next();

                if (!(entry.getDestination() instanceof NavGraph)) {
                    candidate = entry;
                    break;
                }
            }

            NavBackStackEntry match = candidate;
            // If no such entry exists, the value is dropped, but the fragment is still reset.
            if (match != null) {
                SavedStateHandle handle = match.getSavedStateHandle();
                if (handle != null) {
                    handle.set("barcode", barcodeValue);
                }
            }

            FragmentUtilsKt.resetFragment(fragment);
        } else {
            NavigationFlow route = NavigationFlow.BIBS;

            key = BibStringKey.BIB_ABOUT_THIS_TITLE.getKey();

            // The scanned value becomes the bibId argument; the title uses the about-this-title
            // string key, and the screen is marked as opened from the barcode scanner.
            HashMap params = MapsKt.hashMapOf(new Pair("bibId", barcodeValue));

            Arguments args = new Arguments();
            args.hashMap = params;

            Presenter missingPresenter = Presenter.BARCODE_SCANNER;

            BibsNavigationAction action = new BibsNavigationAction(
                    args,
                    missingPresenter,
                    route,
                    key
            );

            FragmentUtilsKt.applyFragmentTag(fragment, action);
        }
        return Unit.INSTANCE;
    }

    public final Unit invoke(Integer flag) {
        boolean isFlashOn;

        // Only 1 means on; null or any other value shows the off icon.
        if (flag != null && flag.intValue() == 1) {
            isFlashOn = true;
        } else {
            isFlashOn = false;
        }

        // Drawable id for the toggle icon, chosen by flash state.
        int resId = isFlashOn ? 2131230951 : 2131230950;

        BarcodeScannerFragment fragment = this.fragment;
        Toolbar toolbar = fragment.getBinding().toolbar;

        // The toggle is found by id in the toolbar's menu, so the menu must already be inflated.
        MenuItem toggleFlashItem = toolbar.getMenu()
                .findItem(2131361882);

        toggleFlashItem.setIcon(fragment.requireContext().getDrawable(resId));

        return Unit.INSTANCE;
    }


    public final Unit invoke(Outcome outcome) {
        BarcodeScannerFragment fragment = this.fragment;
        SearchRequestHandler viewModel = fragment.getBarcodeViewModel();

        // Only Success and Error are handled; any other outcome leaves everything unchanged.
        if (outcome instanceof Outcome.Success) {
            Outcome.Success successOutcome = (Outcome.Success) outcome;
            String scannedBarcode = null;

            BarcodeScannerResponse response = (BarcodeScannerResponse) successOutcome.getValue();
            if (response != null) {
                scannedBarcode = response.getBarcodeValue();
            }

            NavigationTransition transition = viewModel.navigationTransition;

            // In card-entry flows the scan must be a library card in the library's own format.
            if (transition == NavigationTransition.FROM_ONBOARDING ||
                    transition == NavigationTransition.FROM_LOGIN ||
                    transition == NavigationTransition.FROM_LIBRARY_CARD) {
                BarcodeScannerResponse barcodeResponse = (BarcodeScannerResponse) successOutcome.getValue();

                // A success with no response counts as card not found and posts that message.
                if (barcodeResponse == null) {
                    String notFound = viewModel.getString(BarcodeStringKey.BARCODE_CARD_NOT_FOUND.getKey());

                    MutableLiveData<ScannerMessage> msg = viewModel.messages;
                    ScannerMessage message = new ScannerMessage(
                            notFound,
                            null,
                            null,
                            null,
                            12
                    );

                    msg.setValue(message);

                    viewModel.setLoading(true);
                } else {
                    LibraryInformation libraryInfo = ((LibraryInformationLoader) viewModel.libraryInformationLoader)
                            .getLibraryInformation();

                    // If the library info, its card format or the mapped barcode format is
                    // missing, the scan falls through to the not-supported path below.
                    if (libraryInfo != null) {
                        LibraryCardBarcodeFormat expectedFormat = libraryInfo.getLibraryCardBarcodeFormat();

                        if (expectedFormat != null) {
                            BarcodeFormat format = LibraryCardKt.toBarcodeFormat(expectedFormat);

                            if (format != null) {
                                int expectedFormatFlag = LibraryCardKt.toBarcodeFlag(format);
                                Integer responseFormatFlag = barcodeResponse.getType();

                                // The library's format is turned into a flag and compared with the
                                // scanned type. Example: if they match and the value is non-empty,
                                // the value goes to barcodeValueLiveData and no message is shown;
                                // a match with an empty value posts card not found.
                                if (responseFormatFlag != null && expectedFormatFlag == responseFormatFlag.intValue()) {
                                    if (barcodeResponse.getBarcodeValue().length() == 0) {
                                        String notFound = viewModel.getString(BarcodeStringKey.BARCODE_CARD_NOT_FOUND.getKey());

                                        MutableLiveData<ScannerMessage> msg = viewModel.messages;
                                        ScannerMessage message = new ScannerMessage(
                                                notFound,
                                                null,
                                                null,
                                                null,
                                                12
                                        );

                                        msg.setValue(message);

                                        viewModel.setLoading(true);
                                        return Unit.INSTANCE;
                                    }

                                    viewModel.barcodeValueLiveData.setValue(barcodeResponse.getBarcodeValue());
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }

                    // A type mismatch reports not supported only when the value differs from the
                    // last one reported, and then records it, so scanning the same unsupported
                    // card again shows nothing new.
                    if (!Objects.equals(
                            viewModel.lastBarcodeValue,
                            barcodeResponse.getBarcodeValue())) {

                        viewModel.lastBarcodeValue = barcodeResponse.getBarcodeValue();
                        String notSupported = viewModel.getString(BarcodeStringKey.BARCODE_NOT_SUPPORTED.getKey());

                        MutableLiveData<ScannerMessage> msg = viewModel.messages;
                        ScannerMessage message = new ScannerMessage(
                                notSupported,
                                null,
                                null,
                                null,
                                12
                        );
                        msg.setValue(message);
                    }

                    // Loading is set whether or not a message was posted.
                    viewModel.setLoading(true);
                }
            } else if (scannedBarcode == null || scannedBarcode.length() == 0 ||
                    scannedBarcode.equals(viewModel.lastBarcodeValue)) {

                // In the search flow, a null, empty or repeated value only sets loading. Example:
                // with lastBarcodeValue "123", scanning "123" again does not navigate.
                viewModel.setLoading(true);
            } else {
                // A new value starts NavigationTarget in the view model's scope, so that work is
                // cancelled with the view model rather than the fragment.
                CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new NavigationTarget(viewModel, scannedBarcode, null),
                        3
                );
            }
        } else if (outcome instanceof Outcome.Error) {
            Outcome.Error errorOutcome = (Outcome.Error) outcome;

            // The error value must be a LocalizableError; its description, formatted through the
            // view model, is posted as a scanner message.
            LocalizableError error = (LocalizableError) errorOutcome.getValue();
            String errorDescription = LocalizableError.formatDescription(error, viewModel);

            MutableLiveData<ScannerMessage> msg = viewModel.messages;
            ScannerMessage message = new ScannerMessage(
                    errorDescription,
                    null,
                    null,
                    null,
                    12
            );

            msg.setValue(message);
        }

        return Unit.INSTANCE;
    }
}
