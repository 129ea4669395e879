/*
 * Lists library messages in a dialog, filled from the view model's state and redrawn when the
 * detail screen reports back. onCreateView inflates and binds the layout. onViewCreated builds the
 * adapter, registers listeners for the two keys the detail screen sends, and observes state and
 * messageEvents. It then loads the stored read records into savedFilter and calls onPrimaryClick
 * last. onPause reports readFilter and the dismissal under this screen's own keys.
 */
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
import app.library.support.setupToolbar
import app.library.support.blankDialogTitle
import app.librarymessage.LibraryMessageAdapter
import app.librarymessage.LibraryMessageViewModel
import androidx.lifecycle.Observer
import androidx.fragment.app.setFragmentResultListener
import app.library.ShelvesInfoEvent
import app.librarymessage.LibraryMessageResultListener
import com.selsanex.core.datamodels.SystemMessageData
import app.ui.binding.BaseListToolbarBinding
import androidx.core.os.bundleOf

@AndroidEntryPoint
class LibraryMessageListFragment : Hilt_LibraryMessageListFragment() {
    @Inject
    lateinit var sharedPreferenceStorage: SharedPreferenceStorage
    lateinit var libraryMessageListAdapter: LibraryMessageAdapter
    lateinit var binding: BaseListToolbarBinding
    val listViewModel: LibraryMessageViewModel by viewModels()

    /**
     * Holds the stored read records. onViewCreated replaces a null from storage with an empty
     * list, so after that it is never null.
     */
    @JvmField var savedFilter: List<*>? = null
    /**
     * Sent as isRead in onPause; it starts false.
     */
    @JvmField var readFilter: Boolean = false
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    // Dialog style resource applied to this fragment.
    override fun getTheme(): Int = 2132082706

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BaseListToolbarBinding.inflate(layoutInflater, container, false)
        binding.viewModel = listViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setupToolbar()
        blankDialogTitle()
        return binding.root
    }

    /**
     * Reports the read state and the dismissal of this screen to the parent fragment manager.
     */
    override fun onPause() {
        // These keys differ from the ones the detail screen sends, so the listeners this fragment
        // registers do not receive them.
        parentFragmentManager.setFragmentResult(
            "messageReadList",
            bundleOf("isRead" to readFilter)
        )
        parentFragmentManager.setFragmentResult(
            "LIBRARY_MESSAGES_LIST",
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.LIBRARY_MESSAGES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built here rather than in onCreateView, once the binding and its recyclerView exist. It
        // receives the storage, the view model and this fragment.
        libraryMessageListAdapter = LibraryMessageAdapter(sharedPreferenceStorage, listViewModel, this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = libraryMessageListAdapter
        }

        // The detail screen sends isRead as true: the list is redrawn with the stored read records.
        setFragmentResultListener("messageDetailListenerKey") { key, bundle ->
            LibraryMessageResultListener(this, 0).invoke(key, bundle)
        }

        // The detail screen sends isDismissed as true: the screen's resume work runs again.
        setFragmentResultListener("LIBRARY_MESSAGES_DETAIL") { key, bundle ->
            LibraryMessageResultListener(this, 1).invoke(key, bundle)
        }

        // Only loaded messages change the list; other states are ignored.
        listViewModel.state.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is ShelvesInfoEvent -> {
                        // The event's value is cast to a list of SystemMessageData and replaces
                        // the adapter's contents.
                        libraryMessageListAdapter.submitMessages(event.value as List<SystemMessageData>)
                    }
                    else -> {}
                }
            }
        )
        listViewModel.messageEvents.observe(viewLifecycleOwner) {
            // Any messageEvents emission redraws the whole list regardless of the value it
            // carries.
            libraryMessageListAdapter.notifyDataSetChanged()
        }
        // Back goes through the activity's dispatcher, so any callbacks registered there run.
        // Nothing happens when the fragment is detached and activity is null.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // storage may return null here.
        savedFilter = sharedPreferenceStorage.readMessagesData
        if (savedFilter == null) {
            savedFilter = emptyList<ReadMessageData>()
        }
        // Called after the adapter, listeners, observers and savedFilter are all set up.
        listViewModel.onPrimaryClick()
    }
}
