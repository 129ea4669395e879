/*
 * A closed hierarchy of call failures, so a when expression over ApiFailure needs no else branch.
 * FailureMapper turns one of these failures into whatever value the caller shows.
 */
package api

import com.selsanex.core.datamodels.ErrorGatewayData

/**
 * Why a call failed, before it is mapped to what the user is shown.
 */
sealed class ApiFailure

/** No connection, a refused connection or a timeout. */
object NetworkFailure : ApiFailure()

/** A null body, or a body that is not valid. */
object InvalidBody : ApiFailure()

/**
 * code is the HTTP status. data may be null.
 */
data class HttpFailure(val code: Int, val data: ErrorGatewayData?) : ApiFailure()

data class UnexpectedFailure(val throwable: Throwable) : ApiFailure()

/** Maps a failure to the error the caller shows. */
fun interface FailureMapper {
    fun map(failure: ApiFailure): Any
}
