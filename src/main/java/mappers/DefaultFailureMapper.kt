/*
 * Turns an API failure into a LocalizableError made of a text key, a title key and a raw message;
 * map only widens errorFor's result to Any for FailureMapper.
 */
package mappers

import api.ApiFailure
import api.FailureMapper
import api.HttpFailure
import api.NetworkFailure
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError

/**
 * Maps a failed call to the error shown: an HTTP status found in [errorCodesMap] gives its text
 * key, no network gives the no-connection text, anything else [errorDialogContent]. The gateway's
 * message goes along as the raw error.
 */
class DefaultFailureMapper(
    private val errorCodesMap: Map<Int, String> = emptyMap(),
    private val errorDialogContent: String = ErrorStringKey.SERVER_ERROR.key
) : FailureMapper {

    override fun map(failure: ApiFailure): Any = errorFor(failure)

    /**
     * With errorCodesMap holding 404, an HttpFailure 404 gets that key and a 500 gets
     * errorDialogContent. A null data or message leaves the raw text null.
     */
    fun errorFor(failure: ApiFailure): LocalizableError = when (failure) {
        is NetworkFailure -> LocalizableError(ErrorStringKey.NO_CONNECTION.key, ErrorStringKey.NO_CONNECTION_TITLE.key, null)
        is HttpFailure -> LocalizableError(errorCodesMap[failure.code] ?: errorDialogContent, null, failure.data?.message)
        else -> LocalizableError(errorDialogContent, null, null)
    }
}
