/*
 * Shows the unregister confirmation, or an error, in a MaterialDialog. Its texts come from the
 * LibraryCardsViewModel owned by the UnregisterAccountFragment in the same fragment manager.
 * onCreate listens for a fragment result that sets deleteAccount. onCreateDialog reads the
 * optional error argument to choose the message, then decides which fragment result the positive
 * button sends. newInstance is the only way to pass an error; a dialog built without it asks the
 * plain question.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.cynelix.LibraryCardsViewModel
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The unregister screen's question. Without an error it asks to confirm unregistering the app
 * account and answers yes under "accountSettingSwitched" (when the screen asked for the account to
 * be deleted, [useFirebaseDeleteAccount]); with an error (an account tied to its library cards) it
 * shows that error and answers yes under "isCardSwitched": remove the cards, then unregister.
 */
class UnregisterBaseAccountDialogFragment : DialogFragment() {
    /** The unregister screen's view model, for the texts. */
    private val viewModel: LibraryCardsViewModel by viewModels(ownerProducer = {
        parentFragmentManager.fragments.first { it is UnregisterAccountFragment }
    })
    /**
     * Stays false unless a "useFirebaseDeleteAccount" result arrives carrying true. While false,
     * the positive button of the question sends nothing.
     */
    private var deleteAccount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that the result is received before the user can press the
        // positive button.
        setFragmentResultListener(useFirebaseDeleteAccount) { _, bundle ->
            deleteAccount = bundle.getBoolean(useFirebaseDeleteAccount)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val error = arguments?.getString(ERROR_KEY)
        // Reading viewModel here looks up the parent manager's UnregisterAccountFragment. first
        // throws NoSuchElementException if none is present. A null error picks the confirmation
        // message; any other string is passed to errorMessage.
        val message = if (error == null) viewModel.confirmationMessage else viewModel.errorMessage(error)
        return MaterialDialog(requireContext()).apply {
            message.title?.let { title(text = it) }
            message(text = message.description)
            positiveButton(text = message.positiveActionText) {
                // If an error is set, "isCardSwitched" is always sent. Otherwise
                // "accountSettingSwitched" is sent only when deleteAccount is true. With no error
                // and deleteAccount false, pressing the button sends nothing.
                if (error != null) parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to true))
                else if (deleteAccount) parentFragmentManager.setFragmentResult("accountSettingSwitched", bundleOf("accountSettingSwitched" to true))
            }
            // Has no callback, so it only dismisses the dialog.
            negativeButton(text = message.negativeActionText)
        }
    }

    companion object {
        /**
         * The tag callers can use to show or find this dialog.
         */
        const val TAG = "UnregisterBaseAccountDialogFragment"
        /** The result key (and its boolean) by which the screen asks for the app account to be deleted. */
        const val useFirebaseDeleteAccount = "useFirebaseDeleteAccount"
        /**
         * Private, so the error can be set only through newInstance.
         */
        private const val ERROR_KEY = "error"

        /** The dialog showing the error [error] (a strings key) instead of the question. */
        fun newInstance(error: String) = UnregisterBaseAccountDialogFragment().apply { arguments = bundleOf(ERROR_KEY to error) }
    }
}
