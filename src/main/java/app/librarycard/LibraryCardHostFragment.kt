/*
 * Hosts one page of the library card pager. It reads the card and its position from the arguments,
 * hands them to LibraryCardViewModel2, and inflates NestedScrollBinding with the bitmap provider,
 * card state and card. onCreate fills in the argument values, onCreateView copies the card into
 * the view model and keeps the binding, and onViewCreated wires next and previous and loads the
 * consortium member's icon. Both view models are scoped to this fragment, so their flags survive
 * configuration changes. showLoadError chooses a snackbar or a dialog from hasShownSheet.
 */
package app.librarycard

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bitmap.BitmapProvider
import com.selsanex.database.entities.LibraryCard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.NestedScrollBinding
import app.ui.webview.StatusLevel
import extensions.showOverlay
import javax.inject.Inject
import app.navigation.NavControllerFinder2.applyMessage
import app.navigation.NavControllerFinder2.createSnackbar
import app.library.support.ConnectivityHelper.showMessageDialog
import com.selsanex.R

@AndroidEntryPoint
class LibraryCardHostFragment : Hilt_LibraryCardHostFragment() {
	val viewModel: LibraryCardViewModel2 by viewModels()
	val cardStateViewModel: CardViewModel by viewModels()
	/**
	 * Null when the arguments are missing or hold no LibraryCard, and then the view model's
	 * lateinit libraryCard stays unassigned.
	 */
	private var libraryCard: LibraryCard? = null

	@Inject
	lateinit var bitmapProvider: BitmapProvider

	private lateinit var binding: NestedScrollBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			libraryCard = if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("libraryCard", LibraryCard::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelable<Parcelable>("libraryCard") as? LibraryCard
			}
			// Bundle.getInt returns 0 for a missing key, so an absent position or count reads as
			// 0.
			viewModel.currentIndex = it.getInt("currentIndex")
			viewModel.totalCards = it.getInt("totalCards")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// This must run before anything reads viewModel.libraryCard, and hasShownSheet starts from
		// the card's own flag.
		libraryCard?.let {
			viewModel.libraryCard = it
			viewModel.hasShownSheet.value = viewModel.libraryCard.hasShownSheet
		}
		
		return NestedScrollBinding.inflate(inflater, container, false).apply {
			bitmapProvider = this@LibraryCardHostFragment.bitmapProvider
			cardViewModel = this@LibraryCardHostFragment.cardStateViewModel
			libraryInfo = this@LibraryCardHostFragment.viewModel
			card = this@LibraryCardHostFragment.libraryCard
			// The binding is kept from inside apply so that onResume, onViewCreated and
			// showLoadError can reach it later.
			this@LibraryCardHostFragment.binding = this
		}.root
	}
	
	override fun onResume() {
		super.onResume()
		
		// hasShown is checked before it is set, so the first resume skips the overlay and every
		// later one shows it. Because the view model outlives a configuration change, a re-created
		// fragment shows the overlay on its first resume too.
		if (cardStateViewModel.hasShown) {
			binding.cardLayout.cardView.showOverlay(50L)
		}
		cardStateViewModel.hasShown = true
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val firstRowCommunity = binding.cardLayout.nextCardButton
		val secondRowCommunity = binding.cardLayout.previousCardButton
		firstRowCommunity.setOnClickListener(this::incrementIndex)
		secondRowCommunity.setOnClickListener(this::decrementIndex)
		
		val communityIcon = binding.cardLayout.communityIcon
		// Only consortium libraries get a member icon; all others keep the default drawable.
		if (viewModel.ready) {
			// The let block ends with into, which returns the target, so the elvis branch runs
			// only when no member matches the card's home subdomain.
			viewModel.cardSwitched?.let { newCard ->
				val context = communityIcon.context
				// The two parts are joined with no separator added between them.
				val url = "${newCard.baseUrl}${newCard.iconLogo}"
				Glide.with(context)
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.addListener(object : RequestListener<Drawable> {
						override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<Drawable>,
							isFirstResource: Boolean
						): Boolean {
							// The CustomTarget below has no failure handler, so the listener puts
							// back the default icon itself.
							communityIcon.setImageResource(R.drawable.bg_community_icon)
							return false
						}

						override fun onResourceReady(
							resource: Drawable,
							model: Any,
							target: Target<Drawable>?,
							dataSource: DataSource,
							isFirstResource: Boolean
						): Boolean = false
					})
					.signature(ObjectKey(0L))
					.into(object : CustomTarget<Drawable>() {
						// The drawable is set by hand because the request targets a CustomTarget,
						// not the ImageView.
						override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
							communityIcon.setImageDrawable(resource)
						}

						override fun onLoadCleared(placeholder: Drawable?) {
						}
					})
			} ?: communityIcon.setImageResource(R.drawable.bg_community_icon)
		} else {
			communityIcon.setImageResource(R.drawable.bg_community_icon)
		}
	}

	/**
	 * Example: with currentIndex 3 from the arguments, next makes it 4, the pager moves to
	 * position 3, and showCard then sets this page back to 3.
	 */
	private fun incrementIndex(@Suppress("UNUSED_PARAMETER") view: View) {
		viewModel.currentIndex++
		showCard(viewModel.currentIndex)
	}

	private fun decrementIndex(@Suppress("UNUSED_PARAMETER") view: View) {
		viewModel.currentIndex--
		showCard(viewModel.currentIndex)
	}

	/** The cards pager moves to the card at 1-based [index] (the pager keeps it within the cards); this page keeps its own place. */
	private fun showCard(index: Int) {
		(parentFragment as? com.selsanex.ui.fragments.librarycard.LibraryCardFragment)?.binding?.cardsPager?.setCurrentItem(index - 1, false)
		viewModel.currentIndex = arguments?.getInt("currentIndex") ?: 0
	}

	/**
	 * showLoadError reads the host's binding and context, so the host's view must already be
	 * inflated and attached.
	 */
	companion object {
		@JvmStatic
		internal fun showLoadError(
			hostFragment: LibraryCardHostFragment,
			onDismissCallback: () -> Unit
		) {
			// A null or false value takes the dialog branch. In that branch, the first callback
			// marks hasShown so a later onResume shows the overlay, and the second forwards to
			// onDismissCallback.
			if (hostFragment.viewModel.hasShownSheet.value == true) {
				// Show the message in a critical snackbar
				val snackbar = createSnackbar(hostFragment.binding.root)
				// The snackbar carries the view model's error text at critical level.
				applyMessage(snackbar, hostFragment.viewModel.error, StatusLevel.CRITICAL)
				snackbar.show()
			} else {
				// Otherwise show it in a dialog
				showMessageDialog(
					hostFragment.requireContext(),
					hostFragment.viewModel.errorDialog,
					null,
					{ hostFragment.cardStateViewModel.hasShown = true },
					{ onDismissCallback() }
				)
			}
		}
	}
}
