package app.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.Ratings
import com.selsanex.core.datamodels.ShelfRowItem
import app.credentials.SharedPreferenceStorage
import app.config.BibManager
import app.config.StringProvider
import kotlinx.coroutines.launch

/*
 *
 * This class is the ViewModel for the Rating screens.
 *
 */
class RatingsViewModel(
    sharedPreferenceStorage: SharedPreferenceStorage,
    @JvmField val stringsDataSource: StringProvider,
    val bibManager: BibManager
) : ViewModel(),
    StringProvider by stringsDataSource {

    var shelfItem: ShelfRowItem? = null

    /**
     * Live data to hold the list of ratings
     */
    private val mutableRatings = MutableLiveData<List<RatingModel>>()
    val ratings: LiveData<List<RatingModel>> = mutableRatings

    private val selectedModel = MutableLiveData<RatingModel?>()
    val selected: MutableLiveData<RatingModel?> = selectedModel

    private val _label = MutableLiveData<String>()
    val label: LiveData<String> = _label

    private val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    private val _shelf = MutableLiveData<ShelfRowItem>()
    val shelf: LiveData<ShelfRowItem> = _shelf

    private val _done = MutableLiveData<Boolean>()
    val done: LiveData<Boolean> = _done

    private val _submitted = MutableLiveData<Boolean>()
    val submitted: LiveData<Boolean> = _submitted

    val errorProvider = lazy(ErrorMessageProvider(this, 1))

    val fragmentProvider = lazy(ErrorMessageProvider(this, 0))

    // default index for no rating selected
    var selectedIndex = 10

    // current rating state
    var ratingState: RatingState = RatingState.NONE

    /**
     * Builds one row per Ratings entry, using the entry's position as its id, so ids match list
     * positions only while the list keeps enum order.
     */
    init {
        val list = mutableListOf<RatingModel>()
        Ratings.entries.forEachIndexed { index, item ->
            // set default rating selection
            // to No Rating selection
            var value = false
            // Only NO_RATING starts selected, and selectedIndex is moved to its position,
            // overriding the default of 10.
            if (item == Ratings.NO_RATING) {
                value = true
                selectedIndex = index
            }

            // create rating item selection
            // from enum
            list.add(
                RatingModel(
                    id = index,
                    rate = item.rating,
                    count = item.numStars(),
                    title = item.getTitle(stringsDataSource),
                    isSelected = value
                )
            )
        }

        // The list is posted from viewModelScope, so ratings.value stays null until that coroutine
        // runs; clearSelection and selectRating read an empty list until then.
        viewModelScope.launch {
            mutableRatings.value = list
        }
    }

    /** The rating rows, for the sheet to mark the item's present rating. */
    val ratingsData: MutableLiveData<List<RatingModel>> = mutableRatings

    /** The close button's spoken label. */
    val description: String? get() = fragmentProvider.value as String?

    /** The message shown when a rating request fails. */
    val errorMessage: String get() = errorProvider.value as String? ?: ""

    /** The rated item. */
    val shelfRowItemData = MutableLiveData<ShelfRowItem?>()
    val shelfRowItem: LiveData<ShelfRowItem?> = shelfRowItemData

    // The rating the server took, or its request's error message.
    val postedRatingData = MutableLiveData<RatingModel>()
    val postedRating: LiveData<RatingModel> = postedRatingData
    val postErrorData = MutableLiveData<String>()
    val postError: LiveData<String> = postErrorData
    val updatedRatingData = MutableLiveData<RatingModel>()
    val updatedRating: LiveData<RatingModel> = updatedRatingData
    val updateErrorData = MutableLiveData<String>()
    val updateError: LiveData<String> = updateErrorData
    val deletedRatingData = MutableLiveData<RatingModel>()
    val deletedRating: LiveData<RatingModel> = deletedRatingData
    val deleteErrorData = MutableLiveData<String>()
    val deleteError: LiveData<String> = deleteErrorData

    /**
     * Selects [rating] and stores it at the server for the item: "no rating" removes the item's
     * rating, a first rating is posted and a changed one updated.
     */
    fun rate(rating: RatingModel) {
        clearSelection()
        rating.isSelected = true
        selectRating(rating)
        val item = shelfRowItemData.value ?: return
        val id = item.bibData?.briefInfo?.id ?: item.shelfItem?.metadataId ?: return
        viewModelScope.launch {
            when {
                rating.rate == 0f -> deleteRatingCoroutine(this@RatingsViewModel, id, rating)
                (item.userRating ?: 0f) == 0f -> postRatingCoroutine(this@RatingsViewModel, id, rating)
                else -> updateRatingCoroutine(this@RatingsViewModel, id, rating)
            }
        }
    }

    fun clearSelection() {
        (ratings.value ?: emptyList()).toList()[selectedIndex].isSelected = false
    }

    /**
     *  Selects a rating
     */
    fun selectRating(rate: RatingModel) {
        // A copy is built and reassigned so observers see a new list instance instead of an
        // in-place change.
        val list = ratings.value
        val itOwner = mutableListOf<RatingModel>()
        itOwner.addAll(list ?: listOf())

        // Matches by id, not by object identity, so the caller may pass an updated copy of an
        // existing model.
        val index = itOwner.indexOfFirst { it.id == rate.id }
        // An unknown id leaves both the list and selectedIndex unchanged and posts nothing.
        if (index != -1) {
            selectedIndex = index
            itOwner[index] = rate
            mutableRatings.value = itOwner
        }
    }
}
