/*
 * Shows web content cards from a fragment-scoped NotificationController in a RecyclerView. The
 * view is inflated in onCreateView, and onViewCreated then subscribes to the cards so that each
 * emission reaches bindCards. Every emission builds a fresh adapter and list, and clicks go to the
 * AnalyticsViewModel shared with the activity. Each use of binding is null-checked, so bindCards
 * does nothing when there is no view.
 */
package app.webcontent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AnalyticsViewModel
import app.adapter.SavedSearchesAdapter
import app.adapters.DelegateAdapter
import app.library.support.formatDate
import app.library.support.join
import app.ui.binding.RecyclerViewBinding
import com.selsanex.R
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import webcontent.NotificationController
import webcontent.WebContentCard
import webcontent.webContentCard

class WebContentFragment2 : Fragment() {

    var binding: RecyclerViewBinding? = null

    val webContentViewModel: NotificationController by viewModels()
    /**
     * activityViewModels scopes this to the activity, so other fragments there share the same
     * instance, unlike the fragment-scoped webContentViewModel.
     */
    val filterViewModel: AnalyticsViewModel by activityViewModels()

    // No Hilt base here: the view models come from the activity's (Hilt's) factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to container. Setting viewLifecycleOwner lets data
        // binding follow the view's lifetime rather than the fragment's.
        binding = DataBindingUtil.inflate<RecyclerViewBinding>(layoutInflater, R.layout.recycler_view, container,false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sorting order argument is parsed but its value is not kept.
        arguments?.let { SortingOrder.valueOf(it.getString("sortingOrder") ?: "") }

        // Observing with viewLifecycleOwner stops deliveries once the view is destroyed.
        webContentViewModel.cards.observe(viewLifecycleOwner, ::bindCards)
        webContentViewModel.state.observe(viewLifecycleOwner){
            when (it) {

            }
        }

    }

    private fun callback(card: WebContentCard) {
        // Casts are done in the adapter callback, so only WebContentCard items reach here.
        filterViewModel.onCardClicked(card)
    }

    fun bindCards(cards: List<Card>) {
        binding?.run {
            // For an empty list the RecyclerView is hidden and the previous adapter stays
            // attached.
            recyclerView.isVisible = cards.isNotEmpty()
            if (cards.isNotEmpty()) {
                val adapter = SavedSearchesAdapter(
                    mapOf(
                        WebContentCard::class.java to DelegateAdapter(WebContentCard::class.java, adapters.Callback { callback(it as WebContentCard) }, 4)
                    )
                )
                // When there is no publish date, or the post type equals the ONLINE_RESOURCES
                // value, date shows the description and shortDescription joins title and
                // description. Otherwise date is the formatted date and shortDescription joins
                // title and formatted date. For example, a dated article gets title plus date.
                val list =
                    cards.map { card: Card ->
                        webContentCard(
                            // Cards without a publish date, and online resources, show their description instead.
                            date = if (card.datePublished.isNullOrEmpty() || card.postType == WebContentPostType.ONLINE_RESOURCES.value) {
                                card.description?.text
                            } else {
                                card.datePublished?.formatDate() ?: ""
                            },
                            shortDescription = join(
                                listOfNotNull(
                                    card.title.text,
                                    card.description?.text
                                )
                            ).takeIf { card.datePublished.isNullOrEmpty() || card.postType == WebContentPostType.ONLINE_RESOURCES.value }
                                ?: join(
                                    listOfNotNull(
                                        card.title.text,
                                        card.datePublished?.formatDate()
                                    )
                                ),

                            title = card.title.text,
                            url = card.url.orEmpty(),
                            imageUrl = card.image?.bwCardImage11?.url,
                            postType = card.postType,
                            card = card
                        )
                    }

                // Items are set before the adapter is attached, and each emission replaces both
                // the layout manager and the adapter.
                adapter.setItems(list)
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    this.adapter = adapter
                }
            }
        }
    }

}
