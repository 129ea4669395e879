package D4

import android.os.Bundle
import app.search.SearchSection
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/** [kind] 6: the barcode scanner closed ("isDismissed"), so the search screen leaves scanner mode. */
class ResultCallback(val kind: Int, val fragment: SearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.searchViewModel.setSearchMode(SearchSection.NONE)
        }
    }
}
