/*
 * A base for bottom sheets whose default ViewModel factory is the hosting activity's. View models
 * created inside a sheet are therefore built by the same factory as the activity's.
 */
package app.base

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's bottom sheets (the offline card switcher, the item actions): a Material bottom-sheet
 * dialog whose view models come from the activity's factory (the app's graph).
 */
abstract class BaseFragment : BottomSheetDialogFragment() {
    /**
     * requireActivity throws IllegalStateException if this is read before the fragment is
     * attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
