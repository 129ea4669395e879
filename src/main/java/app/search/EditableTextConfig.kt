/*
 * A dialog callback that passes the conflict's id and request to updateSavedSearch in the search
 * view model's scope, then closes the dialog.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.fontscale.FontTarget
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import kotlinx.coroutines.launch

/**
 * [kind] 0: the confirmation of overwriting a saved search of the same name. [conflict] is the
 * existing saved search's id and the request to store under it.
 */
class EditableTextConfig(val kind: Int, val fragment: SearchFragment, val conflict: Pair<*, *>) : (FontTarget) -> Unit {
    override fun invoke(dialog: FontTarget) {
        val viewModel = fragment.searchViewModel
        // The pair must hold a Number and a SavedSearchRequest, or these casts throw.
        val id = (conflict.first as Number).toLong()
        val request = conflict.second as SavedSearchRequest
        // Launched in the view model's scope so the update keeps going after the dialog is
        // dismissed.
        viewModel.viewModelScope.launch { updateSavedSearch(viewModel, id, request) }
        dialog.dismiss()
    }
}
