/*
 * Shows a modal sheet of actions for one library card, which is passed in the arguments under
 * "libraryCard" and bound into LibraryCardBinding along with LibraryCardViewModel2. onCreateView
 * must run first, because it reads the card and inflates the binding that onViewCreated then
 * wires. The use button hands the card to MainActivity, and the remove button starts deletion and
 * refreshes the cards once that flow is dismissed. Glide loads the card image only for an HTTPS
 * URL; in every other case, a placeholder container takes its place.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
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

/**
 * Dialog showing the actions for a single library card.
 */

@AndroidEntryPoint
class LibraryCardDialogFragment : DialogFragment(){
    private val viewModel: LibraryCardViewModel2 by viewModels()
	/**
	 * Null until onCreateView reads it, and it stays null when the arguments are missing or hold
	 * no LibraryCard; in that case, the use and remove handlers do nothing.
	 */
	private var libraryCard: LibraryCard? = null
    private lateinit var binding: LibraryCardBinding
	private lateinit var libraryRepository: LibraryRepository


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
		libraryCard = arguments?.let {
			// API 33 added the typed getParcelable. Older releases use the untyped call with a
			// safe cast, so a value of another type gives null instead of throwing.
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("libraryCard", LibraryCard::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelable<Parcelable>("libraryCard") as? LibraryCard
			}
        }
		
        // Inside apply, bare names resolve to the binding's own variables first, so the fragment's
        // fields need the this@ qualifier.
        binding = LibraryCardBinding.inflate(layoutInflater, container, false).apply {
            libraryCard = this@LibraryCardDialogFragment.libraryCard
            viewModel = this@LibraryCardDialogFragment.viewModel
			labels = resources.getString(R.string.library_card)
        }
		setupCommonModalLayout()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Announcer.announce(ScreenEvent.ACTION_SHEET_OPENED, requireActivity())
        binding.apply {
            useCardButton.onClickSafe {
				this@LibraryCardDialogFragment.libraryCard?.let {
					(activity as MainActivity).useLibraryCard(it)
				}
            }
            removeCardButton.onClickSafe {
				this@LibraryCardDialogFragment.libraryCard?.let {
					// When no access token is stored, the token falls back to an empty string. The
					// refresh runs with this fragment's activity once the delete flow is
					// dismissed.
					startDeleteLibraryCard(
						libraryCard = it,
						token = this@LibraryCardDialogFragment.viewModel.sharedPreferenceStorage.accessToken?.accessToken ?: "",
						onDismiss = { startRefreshingLibraryCards(this@LibraryCardDialogFragment.requireActivity()) },
						success = {}
					)
				}
            }
			closeButton.onClickSafe {
				this@LibraryCardDialogFragment.dismiss()
			}
			if ((this@LibraryCardDialogFragment.libraryCard?.urlSimple).isHttpsUrl) {
				Glide.with(imgLibraryImage.context)
					.load(this@LibraryCardDialogFragment.libraryCard?.urlSimple)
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
							// Returning false lets Glide go on with its own failure handling for
							// the target after the placeholder is shown.
							return false
						}

						// Returning false lets Glide put the loaded drawable into imgLibraryImage.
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
				// URLs that fail the HTTPS check never reach Glide, and the placeholder shows at
				// once.
				imgLibraryImage.isVisible = false
				llPlaceholderContainer.isVisible = true
			}
		}
    }
}
