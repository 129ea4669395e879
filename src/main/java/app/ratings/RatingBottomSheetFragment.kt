/*
 * Shows a bottom sheet that lists rating choices for one shelf row, with the row's current rating
 * preselected, and passes a tapped choice to RatingsViewModel.rate. shelfRowItem must be set
 * before onCreateView runs, because the preselection is done there. Observers set in onViewCreated
 * take the view model's posted, updated and deleted results and pass them either to ratingListener
 * or to setRating. setRating writes the rating into the row, stores the row and state on the view
 * model, and dismisses; onDismiss then reports those values to the listener. The attach hooks
 * build a Hilt component and a wrapped context, which getContext, the layout inflater and the view
 * model factory all use.
 */
package app.ratings

import app.adapter.SavedSearchesAdapter
import app.base.BaseFragment
import app.checkout3.ToastMessage
import app.recycler.AdapterDelegate
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.ShelfRowItem
import app.ui.binding.ButtonRecyclerBinding
import app.ui.webview.showSnackbar
import app.ui.webview.StatusLevel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import accessibility.Announcer
import dagger.hilt.internal.GeneratedComponentManager
import app.library.support.ContextHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import app.library.support.setupActionView
import com.selsanex.R
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.RatingBarBinding
import app.ui.binding.RatingBinding
import app.ui.webview.setOnClickHandler
import app.ui.webview.setStartPadding

class RatingBottomSheetFragment :
    BaseFragment(),
    GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so reading it before the view exists
     * throws.
     */
    private lateinit var binding: ButtonRecyclerBinding

    /**
     * The row being rated. onCreateView reads it to preselect a rating, and it is replaced
     * whenever the view model's shelfRowItem emits.
     */
    var shelfRowItem: ShelfRowItem? = null
    /**
     * When set, the result observers call onRate on it instead of setRating, so the sheet's own
     * write-and-dismiss path is skipped.
     */
    var ratingListener: RatingListener? = null

    // getViewModel() below is the sheet's accessor; the property's own getter takes another JVM name.
    @get:JvmName("ratingsViewModel")
    private val viewModel: RatingsViewModel by viewModels()

    /**
     * Built in onViewCreated, so each view gets a new adapter.
     */
    private lateinit var ratingAdapter: SavedSearchesAdapter

    /**
     * The wrapped context that getContext returns; inject() builds it once.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context
     * becomes null.
     */
    private var hasBaseContext = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()
    /**
     * Makes the component cast run only once, since either or both onAttach overloads may run.
     */
    private var injected = false

    private fun inject() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, so the
        // first base context stays in use.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = ContextHelper.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeated attach must come from the same activity the wrapper was built on; otherwise
        // checkState throws.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as RatingBottomSheetFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as RatingBottomSheetFragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRecyclerBinding.inflate(layoutInflater, container, false).apply {
            description = viewModel.description
        }
        // The rest of this setup runs only when a row was set before the view was created.
        shelfRowItem?.let {
            val rate = it.userRating
            rate?.let {
                // For example, a userRating of 4 becomes 4.0f and selects the first model whose
                // rate is 4.0f.
                val rateFloat = rate.toFloat()
                viewModel.clearSelection()
                val candidateList: List<RatingModel> =
                    viewModel.ratingsData.value ?: emptyList()
                // This is exact float equality, so a rate of 3.5f matches only a user rating of
                // exactly 3.5f.
                val index = candidateList.indexOfFirst {
                    it.rate == rateFloat
                }
                // When no model matches, nothing is marked and the list is not reassigned, so no
                // choice appears selected.
                if (index != -1) {
                    viewModel.selectedIndex = index
                    candidateList[index].isSelected = true
                    // Reassigning the same list object still makes the LiveData notify its
                    // observers, so the new selection is drawn.
                    viewModel.ratingsData.value = candidateList
                }
            }
            // The row is handed to the view model even when it has no rating.
            viewModel.shelfRowItemData.value = it
        }
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the same wrapped context that getContext returns.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireActivity())
        with(binding.button) {
            setupActionView()
            // The button only closes the sheet; onDismiss still reports the view model's row and
            // state to the listener.
            setOnClickListener { dismiss() }
        }
        with(binding.recyclerView) {
            val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
            // The divider is only added when its drawable can be resolved
            context.getDrawable(R.drawable.shape_divider)?.let {
                divider.setDrawable(it)
                addItemDecoration(divider)
            }
        }
        // Each RatingModel row is drawn by RatingRowDelegate, and a tap hands that model to
        // viewModel.rate.
        ratingAdapter = SavedSearchesAdapter(
            mapOf(
                RatingModel::class
                    .java to RatingRowDelegate { rating: RatingModel ->
                        viewModel.rate(rating)
                    }
            )
        )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ratingAdapter
        }
        viewModel.ratings.observe(viewLifecycleOwner) {
            ratingAdapter.submitList(it)
        }
        viewModel.shelfRowItem.observe(viewLifecycleOwner) {
            // Keeps the field current, so the result observers below write into the latest row.
            shelfRowItem = it
        }
        // A listener takes the stored rating (the Java shape's RatingUpdateHandler cases 2, 4 and 6)
        // and ends in setRating itself, with the rating's value (0 once removed).
        // Post, update and delete all end in setRating, which writes the new value into the item
        // and closes the sheet; errors only show a snackbar and leave it open.
        viewModel.postedRating.observe(viewLifecycleOwner) { rating ->
            ratingListener?.let { listener -> return@observe listener.onRate(rating) }
            // With no row, the posted rating is dropped and the sheet stays open.
            shelfRowItem?.let {
                setRating(rating.rate, it, RatingState.POSTED)
            }
        }
        viewModel.postError.observe(viewLifecycleOwner) {
            // The sheet stays open so another choice can be tried.
            showErrorSnackbar(this, it)
        }
        viewModel.updatedRating.observe(viewLifecycleOwner) { rating ->
            ratingListener?.let { listener -> return@observe listener.onRate(rating) }
            shelfRowItem?.let {
                setRating(rating.rate, it, RatingState.UPDATED)
            }
        }
        viewModel.updateError.observe(viewLifecycleOwner) {
            showErrorSnackbar(this, it)
        }
        viewModel.deletedRating.observe(viewLifecycleOwner) {
            ratingListener?.let { listener -> return@observe listener.onRate(it) }
            shelfRowItem?.let {
                // Null clears the row's rating.
                setRating(null, it, RatingState.DELETED)
            }
        }
        viewModel.deleteError.observe(viewLifecycleOwner) {
            showErrorSnackbar(this, it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports whatever row and state the view model holds: those stored by setRating, or
        // earlier values when the sheet is closed another way, such as by its button.
        ratingListener?.onRatingStateChanged(
            getViewModel().shelfItem,
            getViewModel().ratingState
        )
    }

    override fun getContext(): Context? {
        // Once detached, the base context is null and getContext returns null as well, unless the
        // flag from inject() was set.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        inject()
        return componentContext
    }

    /**
     * Lets viewModels() build Hilt view models, with the default factory as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the null check outside the lock skips synchronisation once the
        // manager exists, and the check inside stops a second manager from being built.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // This is non-null here, because it is set above or by an earlier call and is never
        // cleared.
        return componentManager!!.generatedComponent()
    }

    companion object {
        fun showErrorSnackbar(fragment: RatingBottomSheetFragment, errorMessage: String) {
            val dialog = fragment.dialog
            val rootView = dialog?.window?.decorView
            // With no dialog, or a dialog without a window, the message is not shown.
            rootView?.let {
                rootView.showSnackbar(
                    errorMessage,
                    StatusLevel.CRITICAL
                )
            }
        }
    }

    private fun getViewModel(): RatingsViewModel {
        return viewModel
    }

    fun setRating(
        userRating: Float?,
        shelfRowItem: ShelfRowItem,
        ratingState: RatingState
    ) {
        shelfRowItem.apply {
            // The caller's row is changed in place, so anything holding the same ShelfRowItem sees
            // the new rating.
            this.userRating = userRating
        }
        // These are stored before dismiss() so that onDismiss, which reads them, reports this
        // result.
        getViewModel().shelfItem = shelfRowItem
        getViewModel().ratingState = ratingState
        dismiss()
    }
}

/**
 * The sheet's rating rows (layout rating_bar): the stars and label of each rating, the present one
 * marked; a tap marks the row selected and hands it to [onSelected].
 */
private class RatingRowDelegate(val onSelected: (RatingModel) -> Unit) : AdapterDelegate(RatingModel::class.java) {
    override fun getLayoutId(): Int = R.layout.rating_bar

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: RatingBarBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rating_bar, parent, false)
        // Each holder binds one row from the rating_bar layout.
        return RatingViewHolder(binding, null)
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val rating = item as RatingModel
        val binding = (holder as RatingViewHolder).binding
        (binding as RatingBinding).ratingModel = rating
        // requestRebind queues the new model; executePendingBindings at the end applies it at
        // once, so a recycled holder does not keep showing its previous row.
        binding.requestRebind()
        val root = binding.root
        binding.ratingBar.progressDrawable?.setTint(root.context.getColor(R.color.rating_star))
        // Shows one star per unit of count; for example, a count of 5 with a rate of 3.5 shows
        // three and a half of five stars.
        binding.ratingBar.numStars = rating.count
        // Half-star steps show 3.5 as three and a half stars.
        binding.ratingBar.stepSize = 0.5f
        binding.ratingBar.rating = rating.rate
        // A count of 0 hides the stars and leaves only the label.
        binding.ratingBar.isVisible = rating.count != 0
        // Invisible rather than gone keeps the unselected rows aligned.
        binding.ratingIcon.visibility = if (rating.isSelected) View.VISIBLE else View.INVISIBLE
        // Without stars the label takes their place from the start.
        binding.ratingLabel.setStartPadding(
            if (rating.count == 0) root.resources.getDimensionPixelOffset(R.dimen.rating_label_start_padding) else 0
        )
        root.setOnClickHandler {
            // The flag is set on the model itself before the callback, so the tapped row counts as
            // selected before any new list arrives.
            rating.isSelected = true
            onSelected(rating)
        }
        binding.executePendingBindings()
    }

    /**
     * Rows are matched by id, so a changed model with the same id updates its row in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as RatingModel).id == (newItem as RatingModel).id

    /**
     * Contents are compared with the model's equals.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
