/*
 * Turns a typed barcode into the same scan result the camera path produces, so manual entry and
 * scanning share the view model's lookup.
 */
package app.checkout

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome

/**
 * The barcode field's action (done, or the enter key): the typed barcode is looked up as a scanned
 * one would be, by the checkout view model of [viewModel], the screen that owns it.
 */
fun CheckoutInputMethod(viewModel: Fragment): TextView.OnEditorActionListener =
    TextView.OnEditorActionListener { field, actionId, event ->
        val entered = actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        // Surrounding spaces are trimmed, and a blank field is not looked up. Enter counts only on
        // key-up, so one press makes one lookup.
        val barcode = field.text?.toString()?.trim().orEmpty()
        if (entered && barcode.isNotEmpty()) {
            ViewModelProvider(viewModel, viewModel.requireActivity().defaultViewModelProviderFactory)[CheckoutScannerViewModel::class.java]
                .onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(barcodeValue = barcode)))
        }
        // Returning whether the key was an entry action consumes done and enter even when the
        // field is empty.
        entered
    }
