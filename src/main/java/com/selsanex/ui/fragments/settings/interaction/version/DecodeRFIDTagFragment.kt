/*
 * Reads an NFC-V tag from a dialog. onViewCreated and startScan register this fragment as
 * MainActivity's nfcCallback, so detected tags reach onTagDetected. startScan opens a "Scan the
 * tag" MessageDialog and enables foreground dispatch. onTagDetected connects, sends a two-byte
 * request, parses the reply, closes the connection and dismisses the dialog. Failures go to
 * onScanStarted, which shows a critical snackbar. scanDialog holds the open dialog so that any of
 * these paths can close it.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.nfc.Tag
import android.nfc.tech.NfcV
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.selsanex.R
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.ui.activities.main.MainActivity
import databinding.ActivityFormBinding
import dialog.MessageDialog
import app.ui.webview.StatusLevel
import app.ui.webview.onClick
import app.ui.webview.showNeutralSnackbar
import helpers.addDialogCallback
import nfc.NfcTagListener
import parsers.HexCodeParser
import app.text.hasText
import androidx.fragment.app.viewModels
import app.rfid.settings.RfidSettingsViewModel

class DecodeRFIDTagFragment : DialogFragment(), NfcTagListener {

    /**
     * requestFlags and readBlockCommand make up the two-byte request sent in onTagDetected.
     */
    val requestFlags = 0x02.toByte()
    val tagSearchCode = 0x23.toByte()
    val tagSearchMask = 0x15.toByte()
    val readBlockCommand = 0x2B.toByte()
    /**
     * Starts as ALPHANUMERIC_3M. The menu switches it between this and NUMERIC, and reset sets it
     * back; it only appears in the scan dialog's message.
     */
    var tagFormat = LibraryTagFormat.ALPHANUMERIC_3M

    lateinit var binding: ActivityFormBinding
    /** The reader's texts (the version screen's view model, from the activity's factory). */
    val viewModel: RfidSettingsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Non-null only while a scan dialog is open: startScan sets it, and the dialog callback clears
     * it.
     */
    var scanDialog: MessageDialog? = null

    //region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityFormBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            // Only the two known formats are swapped, and any other value is left as it is.
            // Returning true marks the click as handled.
            toolbar.menu.findItem(R.id.rfidFormat).setOnMenuItemClickListener {
                if(tagFormat == LibraryTagFormat.ALPHANUMERIC_3M) {
                    tagFormat = LibraryTagFormat.NUMERIC
                }else if(tagFormat == LibraryTagFormat.NUMERIC) {
                    tagFormat = LibraryTagFormat.ALPHANUMERIC_3M
                }
                true
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and the buttons' labels: the three scan buttons start a scan, reset is the way back.
        binding.toolbar.title = viewModel.titleText.value
        listOf(binding.scan3MButton, binding.scanISO2Button, binding.scanISO3Button).forEach { it.text = viewModel.positiveButtonText.value }
        binding.resetButton.text = viewModel.negativeButtonText.value
        (requireActivity() as MainActivity).nfcCallback = this
        (requireActivity() as MainActivity).isNfcEnabled()
        // All three buttons run the same startScan without passing which one was tapped, so every
        // scan uses the current tagFormat.
        binding.scan3MButton.onClick {
            startScan()
        }
        binding.scanISO2Button.onClick {
            startScan()
        }
        binding.scanISO3Button.onClick {
            startScan()
        }
        // Reset only restores tagFormat; it neither closes an open dialog nor touches NFC.
        binding.resetButton.onClick {
            tagFormat = LibraryTagFormat.ALPHANUMERIC_3M
        }
    }
    //endregion

    //region RFID scan methods
    override fun getTheme(): Int  = R.style.DialogStyleI18n

    override fun onTagDetected(tag: Tag) {
        try {
            // If the tag lacks NfcV support, the following connect call throws, which sends
            // control to the catch block.
            val nfcV = NfcV.get(tag)
            nfcV.connect()

            // A tag that fails to connect is reported like any other error.
            if(nfcV.isConnected) {
                // The lambda is handed the hex code but only closes the connection.
                val onHexCode: (String) -> Unit = { nfcV.close() }
                // The request is the flag byte 0x02 followed by the read command 0x2B, and
                // transceive blocks until the tag answers or throws.
                val response = nfcV.transceive(byteArrayOf(requestFlags, readBlockCommand))
                val parser = HexCodeParser()
                parser.parse(response)
                // Index 10 must exist in hexCodes; a shorter reply throws, and the catch turns
                // that into the error snackbar.
                onHexCode(parser.hexCodes[10])
            } else {
                onScanStarted()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onScanStarted()
        }
        // Runs on every path, so the dialog closes whether the read worked or not; the null-safe
        // call covers a dialog that is already closed.
        scanDialog?.dismiss()
    }

    /**
     * Reports a failed read: it shows a critical snackbar on the reset button, then closes the
     * scan dialog.
     */
    override fun onScanStarted() {
        binding.resetButton.showNeutralSnackbar(
            message = "Error scanning tag. Please move the device back and forth and try again",
            level = StatusLevel.CRITICAL
        )
        scanDialog?.dismiss()
    }

    /**
     * Registers the callback again before each scan; if NFC is off, only the snackbar below
     * appears.
     */
    private fun startScan() {
        (requireActivity() as MainActivity).nfcCallback = this
        if((requireActivity() as MainActivity).isNfcEnabled()) {
            val sheet = MessageDialog(requireContext())
            sheet.prepare()
            // Clears the field on close, so later dismiss calls find null instead of a closed
            // dialog.
            sheet.addDialogCallback { scanDialog = null }
            scanDialog = sheet

            // With the default format, the message reads "Matching " followed by ALPHANUMERIC_3M
            // in tagFormat's string form.
            val description = "Matching $tagFormat"
            val title: String? = "Scan the tag"
            val onConfirm: () -> Unit = { scanDialog?.dismiss() }
            if (hasText(title)) {
                sheet.title(title)
            }
            sheet.message(description)
            // Confirming only closes the dialog; foreground dispatch stays on.
            sheet.positiveButton(click = { onConfirm() })
            sheet.addDialogCallback { }
            sheet.show()

            (activity as MainActivity).enableNfcForegroundDispatch()
            return
        }
        binding.resetButton.showNeutralSnackbar(
            message = "Please turn on NFC first",
            level = StatusLevel.CRITICAL
        )
    }
    //endregion
}
