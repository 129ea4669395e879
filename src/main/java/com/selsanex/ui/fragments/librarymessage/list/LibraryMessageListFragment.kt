package com.selsanex.ui.fragments.librarymessage.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.account.AnalyticsViewModel
import app.credentials.SharedPreferenceStorage
import app.library.support.ToolbarSetup
import app.library.support.blankDialogTitle
import app.librarymessage.LibraryMessageAdapter
import app.librarymessage.LibraryMessageViewModel
import app.presentation2.ScreenEventObserver
import app.ui.binding.BaseListToolbarBinding
import app.ui.fragment.BundleBuilder
import app.ui.fragment.FragmentResultBinder

@AndroidEntryPoint
class LibraryMessageListFragment : DialogFragment() {
    @Inject
    lateinit var sharedPreferenceStorage: SharedPreferenceStorage
    private lateinit var libraryMessageListAdapter: LibraryMessageAdapter
    private lateinit var binding: BaseListToolbarBinding
    private val listViewModel: LibraryMessageViewModel by viewModels()

    private var savedFilter: List<ReadMessageData>? = null
    private var readFilter: Boolean = false
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    // Dialog style resource applied to this fragment.
    override fun getTheme(): Int = 2132082706

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BaseListToolbarBinding.inflate(layoutInflater, container, false)
        binding.viewModel = listViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        ToolbarSetup.configure(binding.libraryMessageToolbar)
        blankDialogTitle()
        return binding.root
    }

    /**
     * Reports the read state and the dismissal of this screen to the parent fragment manager.
     */
    override fun onPause() {
        // readFilter is never changed in this class, so the parent receives false unless it is set
        // elsewhere.
        parentFragmentManager.setFragmentResult(
            "messageReadList",
            BundleBuilder.build("isRead" to readFilter)
        )
        parentFragmentManager.setFragmentResult(
            "LIBRARY_MESSAGES_LIST",
            BundleBuilder.build("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.trackScreen(AnalyticsScreenName.LIBRARY_MESSAGES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built here rather than in onCreateView because it needs the fragment
        // itself and the view model.
        libraryMessageListAdapter = LibraryMessageAdapter(sharedPreferenceStorage, listViewModel, this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = libraryMessageListAdapter
        }

        // The detail screen always sends isRead as true, so this call always passes false.
        FragmentResultBinder.setResultListener(
            this,
            "messageDetailListenerKey"
        ) { _, bundle ->
            bundle.get("isRead")?.let {
                listViewModel.setIsReadSelected(!(it as Boolean))
            }
        }

        FragmentResultBinder.setResultListener(
            this,
            "LIBRARY_MESSAGES_DETAIL"
        ) { _, bundle ->
            bundle.get("isDismissed")?.let {
                // The detail screen always sends isDismissed as true, so this also always passes
                // false.
                listViewModel.setIsReadSelected(!(it as Boolean))
            }
        }

        // Only UpdateAdapter events change the list; other events are ignored.
        listViewModel.state.observe(
            viewLifecycleOwner,
            ScreenEventObserver { event ->
                when (event) {
                    is ListEvent.UpdateAdapter -> {
                        libraryMessageListAdapter.updateData(event.data)
                    }
                    else -> {}
                }
            }
        )
        listViewModel.messagesUpdated.observe(viewLifecycleOwner) {
            // Any messagesUpdated emission redraws the whole list regardless of the value it
            // carries.
            libraryMessageListAdapter.notifyDataSetChanged()
        }
        // Back navigation goes through the activity dispatcher, unlike the detail screen, which
        // pops the nav back stack directly.
        binding.libraryMessageToolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // A missing stored value becomes an empty list, so savedFilter is non-null after this
        // block.
        savedFilter = sharedPreferenceStorage.readMessagesData
        if (savedFilter == null) {
            savedFilter = emptyList<ReadMessageData>()
        }
        // Loading starts only after the observers above are registered, so the first UpdateAdapter
        // event reaches the adapter.
        listViewModel.loadMessagesDataList()
    }
}
