/*
 * Shows the actions for one library card as a navigation destination instead of a dialog. It reads
 * the card from the "libraryCard" argument and binds it, with LibraryCardViewModel2, into the
 * LibraryCardBinding layout. onCreateView reads the card and inflates the binding before
 * onViewCreated wires the buttons. Use navigates with the card's id, remove starts deletion and
 * refreshes the cards when that flow is dismissed, and close navigates back through a global
 * action. Glide loads the image only for an HTTPS URL, with a placeholder otherwise or on failure.
 */
package app.librarycard

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.selsanex.database.entities.LibraryCard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint
import databinding.LibraryCardBinding
import events.ScreenEvent
import extensions.onClickSafe
import repository.LibraryRepository
import ui.Announcer
import utils.setupCommonModalLayout
import validation.isHttpsUrl

@AndroidEntryPoint
class LibraryCardFragment2 : BaseFragment() {
	private val viewModel: LibraryCardViewModel2 by viewModels()
	/**
	 * Null when the arguments are missing or hold no LibraryCard, and then every button but close
	 * does nothing.
	 */
	private var libraryCard: LibraryCard? = null
    private lateinit var binding: LibraryCardBinding
	private lateinit var libraryRepository: LibraryRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
		val card: LibraryCard? = arguments?.let {
			// Below API 33, the untyped getParcelable and safe cast turn a value of another type
			// into null instead of an exception.
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("libraryCard", LibraryCard::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelable<Parcelable>("libraryCard") as? LibraryCard
			}
		}
		
        libraryCard = card
		
        // The binding has its own libraryCard and viewModel, so the fragment's fields need the
        // this@ qualifier inside apply.
        binding = LibraryCardBinding.inflate(layoutInflater, container, false).apply {
            libraryCard = this@LibraryCardFragment2.libraryCard
            viewModel = this@LibraryCardFragment2.viewModel
			labels = resources.getString(R.string.library_card)
        }
		setupCommonModalLayout()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Announcer.announce(ScreenEvent.ACTION_SHEET_OPENED, requireActivity())
		
		binding.apply {
			useCardButton.onClickSafe {
				this@LibraryCardFragment2.libraryCard?.let {
					// Only the card's id travels in the navigation arguments, not the Parcelable
					// card itself.
					findNavController().navigate(NavGraphDirections.globalActionUseLibraryCard(it.id))
				}
			}
			removeCardButton.onClickSafe {
				this@LibraryCardFragment2.libraryCard?.let {
					startDeleteLibraryCard(
						libraryCard = it,
						token = this@LibraryCardFragment2.viewModel.sharedPreferenceStorage.accessToken?.accessToken ?: "",
						onDismiss = { startRefreshingLibraryCards(this@LibraryCardFragment2.requireActivity()) },
						success = {}
					)
				}
			}
			closeButton.onClickSafe {
				findNavController().navigate(NavGraphDirections.globalActionPopBackToBackstack())
			}
			if ((this@LibraryCardFragment2.libraryCard?.urlSimple).isHttpsUrl) {
				Glide.with(imgLibraryImage.context)
					.load(this@LibraryCardFragment2.libraryCard?.urlSimple)
					.listener(object : RequestListener<Drawable> {
						override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<Drawable>?,
							isFirstResource: Boolean
						): Boolean {
							// Fall back to the placeholder when the image cannot be loaded
							binding.imgLibraryImage.isVisible = false
							binding.llPlaceholderContainer.isVisible = true
							// Returning false lets Glide continue its usual failure handling for
							// the target.
							return false
						}

						// Returning false lets Glide set the drawable into imgLibraryImage itself.
						override fun onResourceReady(
							resource: Drawable?,
							model: Any?,
							target: Target<Drawable>?,
							dataSource: DataSource?,
							isFirstResource: Boolean
						): Boolean = false
					})
					.into(imgLibraryImage)
			} else {
				// A URL that fails the HTTPS check is never requested, and the placeholder shows
				// right away.
				imgLibraryImage.isVisible = false
				llPlaceholderContainer.isVisible = true
			}
		}
    }
}
