/*
 * Holds the click and view-created callbacks for a DecodeRFIDTagFragment, and each writes its
 * state straight into that fragment. Each format button sets the fragment's tag format before
 * calling startScan, so the scan runs with the chosen format. The view-created callback turns off
 * NFC foreground dispatch.
 */
package app.rfid.settings

import android.view.View
import app.font.FontTarget
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.settings.interaction.version.DecodeRFIDTagFragment

class RfidFormatHandler(private val fragment: DecodeRFIDTagFragment) {

    /**
     * Precondition: the fragment must be attached to a MainActivity, otherwise the cast throws.
     */
    val settingsViewCreatedEventCallback: (FontTarget) -> Unit = {
        val mainActivity: MainActivity = fragment.activity as MainActivity
        mainActivity.disableNfcForegroundDispatch()
    }

    val pureI28560BarcodeClicked: (View) -> Unit = {
        fragment.format = LibraryTagFormat.ISO_28560_2
        fragment.startScan()
    }

    val barcode3MClicked: (View) -> Unit = {
        fragment.format = LibraryTagFormat.ISO_28560_3
        fragment.startScan()
    }

    val alphanumeric3MClicked: (View) -> Unit = {
        fragment.format = LibraryTagFormat.ALPHANUMERIC_3M
        fragment.startScan()
    }

    /**
     * Resets the format to ALPHANUMERIC_3M, like the 3M alphanumeric button, but starts no scan
     * and empties the search field and hint.
     */
    val requestedToEditSearchRfidCleared: (View) -> Unit = {
        fragment.format = LibraryTagFormat.ALPHANUMERIC_3M
        fragment.binding.apply {
            searchInput.clearFocus()
            searchInput.setText("")
            hintView.text = ""
        }
    }
}
