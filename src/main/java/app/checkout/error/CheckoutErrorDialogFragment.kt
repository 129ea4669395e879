/*
 * Shows a checkout error as a dialog whose layout is bound to CheckoutErrorViewModel. Any text
 * passed in the arguments under "errorDetails" replaces the title view's text. The toolbar's
 * navigation button dismisses the dialog, and tearing down the view posts a
 * "CHECKOUT_ERROR_DETAIL" result to the parent fragment manager.
 */
package app.checkout.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.binding.ToolbarTitleBinding2
import com.selsanex.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutErrorDialogFragment : DialogFragment() {
    private val viewModel: CheckoutErrorViewModel by viewModels()
    private lateinit var binding: ToolbarTitleBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToolbarTitleBinding2.inflate(inflater, container, false)
        // The view lifecycle owner lets LiveData used in the binding expressions update with the
        // view and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Kept in the lateinit field so that onViewCreated, which runs after onCreateView, can set
        // the title.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Posted from view teardown, so the listener gets the same bundle however the dialog was
        // closed.
        parentFragmentManager.setFragmentResult(
            "CHECKOUT_ERROR_DETAIL",
            bundleOf("isDismissed" to true)
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val details = arguments?.getString("errorDetails")
        // Without the argument, the title keeps whatever the layout binds to it.
        details?.let {
            binding.titleView.text = details
        }
    }

    override fun getTheme(): Int =
        R.style.FaceDetailTheme
}
