package app.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider
import app.library.DeviceInformationProvider
import app.library.KeyHolder
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.strings2.LocalizableError
import app.util.StringUtils
import java.util.Locale

/**
 * ViewModel for the in-app feedback screen.
 *
 * It builds one feeling option per feedback sentiment, each with a localized
 * label, and exposes the selection, submission and error state of the screen.
 * Dismiss action descriptions are delegated to [dismissActionDescriptionProvider].
 *
 * @property stringsDataSource              provides localized strings by key.
 * @property appInformationProvider         provides app information.
 * @property deviceInformationProvider      provides device information.
 * @property libraryInformationProvider     provides library information.
 * @property dismissActionDescriptionProvider describes dismiss actions.
 * @property feedbackManager                submits the feedback request.
 * @property sharedPreferenceStorage        persistent preference storage.
 */
class FeedbackViewModel(
    @JvmField val stringsDataSource: StringProvider,
    @JvmField val appInformationProvider: KeyHolder,
    val deviceInformationProvider: DeviceInformationProvider,
    @JvmField val libraryInformationProvider: LibraryInformationProvider,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val feedbackManager: FeedbackManager,
    val sharedPreferenceStorage: SharedPreferenceStorage
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    // The raw identifier of the feeling the user selected, if any.
    @JvmField var selectedFeeling: String? = null

    // The feedback's subject, sent as the request's first field.
    @JvmField var subject: String? = null

    // The form's toolbar title.
    @JvmField val toolbarTitle = MutableLiveData<String?>()

    // Backing LiveData recording which feeling option the user chose.
    val mutableFeelingSelection = MutableLiveData<FeedbackFeelingOption?>()

    // Public alias of the feeling selection.
    val feelingSelection = mutableFeelingSelection

    /**
     * Each lazy passes its own index (0 to 3) to FeedbackContentProvider so it resolves a
     * different piece of screen text; the text is built only when first read.
     */
    val titleLazy = lazy(FeedbackContentProvider(this, 0))

    // Backing LiveData holding the available feedback feeling options.
    val mutableFeedbackOptions = MutableLiveData<List<FeedbackFeelingOption>>()

    // Public alias of the feeling options.
    val feedbackOptions = mutableFeedbackOptions

    // State derived from the feeling options.
    val canSubmit = feedbackOptions.map { options -> options.firstOrNull { it.isSelected } }

    /**
     * Index 1 selects the subtitle text; keep indices distinct, since two lazies sharing one index
     * would show the same text.
     */
    val subtitleLazy = lazy(FeedbackContentProvider(this, 1))

    /**
     * Upper bound on comment length in characters.
     */
    val maxCommentLength = 4000

    // Backing LiveData combined with canSubmit into isSubmitEnabled.
    val mutableErrorMessage = MutableLiveData<String?>()

    val messageLazy = lazy(FeedbackContentProvider(this, 2))

    // Combined state of canSubmit and mutableErrorMessage, recomputed when either changes.
    val isSubmitEnabled = MediatorLiveData<Boolean>()

    /**
     * Runs in declaration order, after canSubmit and mutableErrorMessage are initialized; placing
     * this block above them would read them before they exist.
     */
    init {
        val feedbackReducer = FeedbackReducer(0)
        // Both sources feed the same combiner, so isSubmitEnabled is recomputed whenever either
        // the options or the error message changes, not only one of them.
        for (source in listOf(canSubmit, mutableErrorMessage)) {
            isSubmitEnabled.addSource(source) {
                isSubmitEnabled.value = feedbackReducer.invoke(canSubmit.value, mutableErrorMessage.value) as Boolean
            }
        }
    }

    // Backing event emitted when a feedback submission succeeds.
    val mutableSubmitResult = MutableLiveData<LiveEventWrapper>()

    // Public alias of the submission result event.
    val submitResult = mutableSubmitResult

    // Backing flag representing whether a submission is in progress.
    val mutableIsSubmitting = MutableLiveData(false)

    // Public alias of the submitting state.
    val isSubmitting = mutableIsSubmitting

    // Backing LiveData carrying the error of a failed submission.
    val mutableDismissAction = MutableLiveData<LocalizableError>()

    // Mapped form of the submission error.
    val dismissAction = mutableDismissAction.map {
        ActionCard.buildOkayCard(it, stringsDataSource)
    }

    /**
     * Index 3 selects the action label text.
     */
    val actionLabelLazy = lazy(FeedbackContentProvider(this, 3))

    /**
     * Runs after every property above is initialized, so setting the options here already has
     * canSubmit observing them.
     */
    init {
        // Build one option per feeling with a localized label; none starts selected.
        mutableFeedbackOptions.value = FeedbackSentiment.entries.map { sentiment ->
            FeedbackFeelingOption(
                sentiment.id,
                stringsDataSource.getStringForKey(
                    "feedbackFeeling" +
                        StringUtils.capitalizeFirst(sentiment.id, Locale.getDefault())
                ),
                false
            )
        }
    }

    /** The feelings list's selected colour: the library's brand colour ([actionLabelLazy]). */
    val actionLabel: Int?
        get() = actionLabelLazy.value as Int?

    /** The form's texts once looked up: its question ([title]) and its send text ([label]). */
    val viewState: LiveData<Result<FeedbackViewState>> = MutableLiveData(runCatching { FeedbackViewState(title, label) })

    /** The id of the feeling shown at [position] of the options list, or null past its end. */
    fun getIdentifierForListItem(position: Int): String? = feedbackOptions.value?.getOrNull(position)?.id

    /** The form's question ([titleLazy]). */
    val title: String
        get() = titleLazy.value as String

    /** The comment field's hint ([subtitleLazy]). */
    val hint: String
        get() = subtitleLazy.value as String

    /** The send button's text ([messageLazy]). */
    val label: String
        get() = messageLazy.value as String
}
