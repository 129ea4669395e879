/*
 * Wraps a suspend API call so callers get an Outcome instead of an exception. execute runs the
 * call, requires a Retrofit Response and sorts the result into a body, a 204 without a body, or an
 * ApiFailure. For HTTP failures it also reads the gateway's error body through a converter from
 * the same Retrofit. callWithErrorMapping and callWithRefresh both build on execute and pass
 * failures through the caller's FailureMapper, and callWithRefresh signs in again once on a 401.
 */
package app.repository

import api.ApiFailure
import api.FailureMapper
import api.HttpFailure
import api.InvalidBody
import api.NetworkFailure
import api.UnexpectedFailure
import com.selsanex.core.datamodels.ErrorGatewayResponse
import com.selsanex.core.datamodels.Mappable
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import session.SessionRefresher

/**
 * Runs calls against the API built by [config] and classifies what comes back: a body, no body
 * (204), or a failure, which the caller's [FailureMapper] turns into the error it shows.
 */
open class BaseRepository(val config: Retrofit) {

    // Reads the gateway's error body of an HTTP failure.
    private val errorConverter by lazy {
        // Lazy, so the converter is looked up from Retrofit's converter factories only when an
        // HTTP failure first needs it.
        config.responseBodyConverter<ErrorGatewayResponse>(ErrorGatewayResponse::class.java, arrayOf())
    }

    suspend fun execute(request: suspend () -> Any?): Outcome<Any, ApiFailure> {
        return try {
            // A result that is not a Response fails this cast and ends up as an UnexpectedFailure
            // in the catch.
            val response = request() as Response<*>
            // Non-2xx responses are thrown so the catch below turns them into HttpFailure,
            // together with HttpExceptions raised by the request itself.
            if (!response.isSuccessful) throw HttpException(response)
            if (response.code() == 204) return Outcome.SuccessWithNoResponseBody
            val body = response.body()
            // Bodies that are not Mappable count as valid.
            if (body != null && (body as? Mappable<*>)?.isValid() != false) Outcome.Success(body)
            else Outcome.Error(InvalidBody)
        } catch (e: Exception) {
            // Cancellation must propagate so the coroutine stops; turning it into an Outcome would
            // keep the caller running.
            if (e is CancellationException) throw e
            Outcome.Error(
                when (e) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> NetworkFailure
                    is HttpException -> HttpFailure(e.code(), gatewayData(e))
                    else -> UnexpectedFailure(e)
                }
            )
        }
    }

    /**
     * Any failure while reading or converting the error body yields null, so the HttpFailure still
     * carries its status code.
     */
    private fun gatewayData(e: HttpException) = try {
        e.response()?.errorBody()?.let { errorConverter.convert(it)?.data }
    } catch (ignored: Exception) {
        null
    }

    /** Successes pass unchanged; a failure goes through [mapper]. T and E are what the caller reads. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T, E> callWithErrorMapping(request: suspend () -> Any?, mapper: FailureMapper): Outcome<T, E> =
        when (val outcome = execute(request)) {
            is Outcome.Error -> Outcome.Error(mapper.map(outcome.value))
            else -> outcome
        } as Outcome<T, E>

    /**
     * As [callWithErrorMapping], but a 401 signs in again through [session] and retries once;
     * a second 401 or a failed sign-in gives the mapped 401.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T, E> callWithRefresh(
        request: suspend () -> Any?,
        mapper: FailureMapper,
        session: SessionRefresher,
        attempt: Int
    ): Outcome<T, E> {
        val outcome = execute(request)
        // Success and the no-body success pass through unchanged.
        val failure = (outcome as? Outcome.Error)?.value ?: return outcome as Outcome<T, E>
        if (failure !is HttpFailure || failure.code != 401) return Outcome.Error(mapper.map(failure)) as Outcome<T, E>
        val refreshed = session.refresh(NavigationTransition.FROM_ONBOARDING)
        // Trace: attempt 0 gets a 401, the sign-in succeeds, and the call is made again with
        // attempt 1. A failed sign-in, or a 401 at attempt 1, returns the mapped 401.
        if (!refreshed || attempt >= 1) return Outcome.Error(mapper.map(failure)) as Outcome<T, E>
        return callWithRefresh(request, mapper, session, attempt + 1)
    }
}
