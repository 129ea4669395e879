/*
 * Holds the state of the rating comment form and the strings it shows: the rated shelf row, the
 * typed comment, loading and error state, and derived values such as the character count and
 * whether the comment may be submitted. postCommentCoroutine and shelfItemCoroutine read
 * bibManager from it and write their results into its LiveData fields. Most texts are looked up
 * from the StringProvider on first read and then cached. The class also implements StringProvider
 * and DismissActionDescriptionProvider by passing each of its overrides to the injected providers.
 */
package app.ratings

import app.ui.navigation.DismissAction
import app.dismiss.DismissActionDescriptionProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.MediatorLiveData
import app.strings2.CommonStringKey
import app.strings2.RatingStrings
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.ShelfRowItem
import app.strings2.LocalizableError
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import app.library.LibraryInformationProvider
import app.config.BibManager

@HiltViewModel
class RatingViewModel @Inject constructor(
    sharedPreferenceStorage: SharedPreferenceStorage,
    stringsDataSource: StringProvider,
    libraryInformationProvider: LibraryInformationProvider,
    bibManager: BibManager,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), DismissActionDescriptionProvider,
    StringProvider {

    private val preferenceStorage = sharedPreferenceStorage
    private val stringsSource = stringsDataSource
    private val libraryInfo = libraryInformationProvider
    /**
     * Public, because the coroutines call the library operations through it.
     */
    val bibManager = bibManager
    private val dismissDescriptionProvider = dismissActionDescriptionProvider

    private val lazyLibraryName by lazy {
        // Null when no gateway data is stored; linkText then falls back to an empty string.
        preferenceStorage.libraryGatewayData?.fullName
    }

    /**
     * Exposed to the form as debounce.
     */
    private val debounceMillis: Int = 4000

    private val pendingRatingsData: MutableLiveData<MutableList<RatingModel>> =
        MutableLiveData()

    private val errorsData: MutableLiveData<MutableList<Error>> =
        MutableLiveData()

    /**
     * Each lazy text is looked up on first read and the same value is returned afterwards, even if
     * the provider would later return a different string.
     */
    val postSuccessMessage by lazy {
        stringsSource.getStringForKey("rating_post_success")
    }

    val updateSuccessMessage by lazy {
        stringsSource.getStringForKey("rating_update_success")
    }

    val deleteSuccessMessage by lazy {
        stringsSource.getStringForKey("rating_delete_success")
    }

    private val reviewTitle by lazy {
        stringsSource.getStringForKey("rating_review_title")
    }

    private val reviewHint by lazy {
        stringsSource.getStringForKey("rating_review_hint")
    }

    val reviewSubmitLabel by lazy {
        stringsSource.getStringForKey("rating_review_submit")
    }

    val postFailureMessage by lazy {
        stringsSource.getStringForKey("rating_post_failure")
    }

    val updateFailureMessage by lazy {
        stringsSource.getStringForKey("rating_update_failure")
    }

    /**
     * Emits true while the pending list is non-empty, and has no value until that list is first
     * set.
     */
    val hasPendingRatings: LiveData<Boolean> =
        pendingRatingsData.map { pending ->
            pending.isNotEmpty()
        }

    val deleteFailureMessage by lazy {
        stringsSource.getStringForKey("rating_delete_failure")
    }

    val reviewPostFailureMessage by lazy {
        stringsSource.getStringForKey("review_post_failure")
    }

    val reviewPostSuccessMessage by lazy {
        stringsSource.getStringForKey("review_post_sucess")
    }

    val undoButtonLabel by lazy {
        stringsSource.getStringForKey("rating_snackbar_undo_button")
    }

    val errorDescription by lazy {
        stringsSource.getStringForKey("rating_error_description")
    }

    val reviewBody by lazy {
        stringsSource.getStringForKey("rating_review_body")
    }

    /**
     * postCommentCoroutine sets this to the stored comment on success; counterText and canSubmit
     * are derived from comment.
     */
    val commentData = MutableLiveData<String>()
    val comment: LiveData<String> = commentData

    /**
     * Set by shelfItemCoroutine to the value returned when a shelf item is added.
     */
    val shelfItemData = MutableLiveData<String>()
    val shelfItem: LiveData<String> = shelfItemData

    /**
     * postCommentCoroutine keeps this true from before the request until after its result is
     * published.
     */
    val isLoading = MutableLiveData(false)

    val ratingStateData = MutableLiveData(RatingState.NONE)
    val ratingState: LiveData<RatingState> = ratingStateData

    val errorData = MutableLiveData<String?>()
    /**
     * A null error falls back to signInErrorDescription, so errorMessage always carries a text
     * once errorData has been set.
     */
    val errorMessage = errorData.map { error ->
        error ?: signInErrorDescription
    }

    val ratingStatesData = MutableLiveData<MutableList<RatingState?>>()
    val ratingStates: LiveData<MutableList<RatingState?>> = ratingStatesData

    // The comment form (CommentFormBinding, RatingCommentDialogFragment): the rated row, its
    // rating, the patron, and the form's texts.
    @JvmField val shelfRowItemData = MutableLiveData<ShelfRowItem?>()
    /** The row's rating in stars. */
    val ratingData: LiveData<Float?> = shelfRowItemData.map { it?.userRating }
    /** The signed-in patron's id, which a posted comment carries. */
    val userId: String get() = preferenceStorage.currentUserId.toString()
    /** The text of the comments link row. */
    val footerText: Lazy<String?> = lazy { stringsSource.getStringForKey(CommonStringKey.PRIVACY_LINK_TEXT.key) }
    /** The close button's label. */
    val dismissText: Lazy<String?> = lazy { stringsSource.getStringForKey(CommonStringKey.NAVIGATE_CLOSE.key) }
    /** The library's name: the link in the disclaimer. */
    val linkText: Lazy<String> = lazy { lazyLibraryName ?: "" }
    /** The disclaimer that comments are public, followed by the library's name. */
    val fullText: Lazy<String> = lazy { stringsSource.getStringForKey(RatingStrings.RATING_COMMENT_DISCLAIMER.key) + " " + linkText.value }
    /** The comment's length in characters. */
    val counterText: LiveData<String> = comment.map { "${it?.length ?: 0}" }
    /** The comment being posted; null once the library has stored it. */
    val commentsData = MutableLiveData<CommentRequest?>()
    /**
     * True by default, so a non-blank comment can be submitted until setCommentEnabled(false) is
     * called.
     */
    private val commentEnabled = MutableLiveData(true)
    @JvmField val errorEvent = MutableLiveData<LocalizableError>()
    /**
     * Reading reviewTitle here resolves the lazy string while the view model is being constructed.
     */
    @JvmField val activityTitle = MutableLiveData(reviewTitle)
    @JvmField val messageHint = MutableLiveData(reviewHint)
    /** Null keeps the submit button's default colour. */
    @JvmField val buttonColor = MutableLiveData<Int?>()
    /** How long the comment field waits after the last keystroke before the comment is taken. */
    @JvmField val debounce: Int = debounceMillis
    /** A comment with text can be posted, unless the comment is switched off. */
    @JvmField val canSubmit: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Both sources call this update. For example, a comment of "  " counts as blank and gives
        // false, and a disabled comment gives false whatever its text; canSubmit stays false until
        // the comment has non-blank text.
        val update = { value = !comment.value.isNullOrBlank() && commentEnabled.value == true }
        addSource(comment) { update() }
        addSource(commentEnabled) { update() }
    }

    /** Whether the form's comment may be sent. */
    fun setCommentEnabled(enabled: Boolean) {
        commentEnabled.value = enabled
    }

    /**
     * The fallback text for errorMessage when errorData holds null.
     */
    val signInErrorDescription by lazy {
        stringsSource.getStringForKey("sign_in_default_error_desc")
    }

    /**
     * This and the other StringProvider overrides below return the injected provider's result
     * unchanged.
     */
    override fun getAppName(): String? {
        return stringsSource.getAppName()
    }

    override fun getStringForKey(key: String): String? {
        return stringsSource.getStringForKey(key)
    }

    override fun getDefaultLocaleString(key: String): String? {
        return stringsSource.getDefaultLocaleString(key)
    }

    override fun getPluralString(params: HashMap<*, *>, quantity: Int): String? {
        return stringsSource.getPluralString(params, quantity)
    }

    override fun getStringWithFallback(key: String, fallback: String): String? {
        return stringsSource.getStringWithFallback(key, fallback)
    }

    override fun getLoadingLabel(): String? {
        return stringsSource.getLoadingLabel()
    }

    override fun getLibraryFullName(): String? {
        return stringsSource.getLibraryFullName()
    }

    override fun getFormattedPluralString(
        params: HashMap<*, *>,
        quantity: Float
    ): String? {
        return stringsSource.getFormattedPluralString(params, quantity)
    }

    /**
     * Passes the action to the injected DismissActionDescriptionProvider.
     */
    override fun getDismissActionDescription(dismissAction: DismissAction): String {
        return dismissDescriptionProvider.getDismissActionDescription(
            dismissAction
        )
    }

}
