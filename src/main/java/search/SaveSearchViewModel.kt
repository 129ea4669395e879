package search

import androidx.lifecycle.ViewModel

/** The save-search sheet's view model; the sheet reads nothing from it yet. */
class SaveSearchViewModel : ViewModel()
