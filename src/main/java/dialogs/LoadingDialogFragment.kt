package dialogs

import androidx.fragment.app.DialogFragment

/** A dialog shown over a screen while its work runs. */
open class LoadingDialogFragment : DialogFragment() {
    /** Closes the dialog, also after its host's state was saved. */
    fun dismissLoading() = dismissAllowingStateLoss()
}
