/*
 * Click handler as a function object: it passes the edit field's text to the handler's search and
 * then dismisses the dialog; an empty field passes an empty string.
 */
package suggestions

import android.app.Dialog
import android.view.View
import app.search.SearchFragmentItemHandler
import app.ui.binding.DialogSaveSearchBinding

/** [kind] 11: the save button of the save-search dialog saves the search under the typed name and closes it. */
class SaveSearchClickHandler(
    val dialog: Dialog,
    val callback: SearchFragmentItemHandler,
    val binding: DialogSaveSearchBinding,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.search(binding.queryEditText.text.toString())
        dialog.dismiss()
    }
}
