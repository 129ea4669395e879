/*
 * Base for API calls and several unrelated helpers: the untyped holder and source fields mean
 * something different for each constructor, and each method casts them to what it needs, so only
 * methods matching the constructor used can run. Requests pass through call or callWithRefresh
 * into execute, which turns a response or exception into an Outcome, and a FailureMapper maps any
 * failure; a 401 triggers one session refresh and one retry. setup and cleanup register and
 * unregister a ModeChangeReceiver on the delegate's context.
 */
package app.ui.compose

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegateImpl
import api.ApiFailure
import api.FailureMapper
import api.HttpFailure
import api.InvalidBody
import api.NetworkFailure
import api.RefreshResult
import api.UnexpectedFailure
import collection.CompactMap
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.ErrorGatewayResponse
import com.selsanex.core.datamodels.Mappable
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import helpers.SessionChecks
import http.ApiClient
import http.ApiResponse
import http.BodyConverter
import http.HttpError
import items.Entry
import items.Slot
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import kotlin.coroutines.cancellation.CancellationException
import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory
import mappers.DefaultFailureMapper
import medialoading.MediaUriLoader
import menu.SupportItem
import menuwrap.MenuItemWrapper
import providers.ConverterProvider
import receivers.ModeChangeReceiver
import session.SessionRefresher

abstract class BaseApiCall : LoaderFactory {
    /**
     * Holds a lazy BodyConverter, a list of Slot objects, a two-element IntArray, a data Class, an
     * AppCompatDelegateImpl, or a CompactMap made by wrapMenuItem, depending on the constructor.
     */
    var holder: Any? = null
    /**
     * Holds an ApiClient or a Context from the constructors, or the ModeChangeReceiver made by
     * setup; text reads it as a String.
     */
    var source: Any? = null

    constructor(client: ApiClient) {
        source = client
        // The converter is only built when execute first reads the lazy value to parse an HTTP
        // error body.
        holder = lazy(ConverterProvider(29, this))
    }

    constructor(context: Context) {
        source = context
    }

    constructor(count: Int) {
        holder = ArrayList<Any?>()
        for (i in 0 until count) {
            (holder as ArrayList<Any?>).add(Slot())
        }
    }

    constructor() {
        // range reuses this array, so each range it returns is overwritten by the next non-null
        // call.
        holder = IntArray(2)
    }

    constructor(context: Context, dataClass: Class<*>) {
        source = context
        holder = dataClass
    }

    constructor(delegate: AppCompatDelegateImpl) {
        holder = delegate
    }

    abstract fun onChange()

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * ignored; clearing source turns a second call into a no-op.
     */
    fun cleanup() {
        val receiver = source as ModeChangeReceiver?
        if (receiver != null) {
            try {
                (holder as AppCompatDelegateImpl).mContext.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
            }
            source = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    /**
     * A non-2xx status becomes an HTTP failure, 204 gives SuccessWithNoResponseBody, a non-null
     * valid body gives Success, and anything else gives InvalidBody; for example, a 200 with a
     * null body returns Error(InvalidBody).
     */
    suspend fun execute(request: suspend () -> Any?): Any {
        var data: ErrorGatewayData? = null
        try {
            val response = request() as ApiResponse
            if (!response.raw.isSuccessful()) {
                throw HttpError(response)
            }
            val code = response.raw.code
            if (code == 204) {
                return Outcome.SuccessWithNoResponseBody
            }
            val body = response.body
            val mappable = body as? Mappable
            // Bodies that are not Mappable count as valid.
            val isValid = mappable?.isValid() ?: true
            if (body != null && isValid) {
                return Outcome.Success(body)
            }
            return Outcome.Error(InvalidBody)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // failure Outcome.
            if (e is CancellationException) {
                throw e
            }
            val failure: ApiFailure = if (e is SocketTimeoutException || e is ConnectException ||
                e is UnknownHostException
            ) {
                NetworkFailure
            } else if (e is HttpError) {
                // If the error body is missing or cannot be converted, data stays null and the
                // failure still carries the status code.
                val errorBody = e.response?.errorBody
                if (errorBody != null) {
                    // Try to read the gateway error details from the error body.
                    try {
                        val errorResponse = ((holder as Lazy<*>).value as BodyConverter)
                            .convert(errorBody) as ErrorGatewayResponse?
                        if (errorResponse != null) {
                            data = errorResponse.data
                        }
                    } catch (ignored: Exception) {
                    }
                }
                HttpFailure(e.code, data)
            } else {
                // Any other exception becomes UnexpectedFailure, including a ClassCastException
                // when request returns something other than an ApiResponse.
                UnexpectedFailure(e)
            }
            return Outcome.Error(failure)
        }
    }

    abstract fun following(offset: Int): IntArray?

    override fun build(factory: MultiLoaderFactory): Loader {
        // Needs the context-and-class constructor; the factory builds File and Uri loaders for the
        // same data class, and a MediaUriLoader combines them.
        val dataClass = holder as Class<*>
        val fileLoader = factory.build(File::class.java, dataClass)
        val uriLoader = factory.build(Uri::class.java, dataClass)
        val context = source as Context
        return MediaUriLoader(context, fileLoader, uriLoader, dataClass)
    }

    abstract fun length(): Int

    /**
     * Each SupportItem gets one MenuItemWrapper, cached in a CompactMap created on first use, so
     * repeated calls return the same wrapper; other items pass through unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportItem) {
            if (holder as CompactMap? == null) {
                holder = CompactMap(0)
            }
            var wrapped = (holder as CompactMap).get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(source as Context, item)
                (holder as CompactMap).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * Example: range(3, 7) returns [3, 7] and range(7, 3) returns [7, 3]; range(5, 5) or any
     * negative bound returns null and leaves the buffer untouched.
     */
    fun range(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = holder as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    fun text(): String {
        val text = source as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    abstract fun start()

    abstract fun stop()

    abstract fun preceding(offset: Int): IntArray?

    abstract fun accept(entry: Entry)

    abstract fun reset()

    /**
     * attempt counts retries already made and starts at 0. Example: a 401 at attempt 0 with a
     * successful refresh retries at attempt 1, where a second 401 refreshes again and then returns
     * the mapped HttpFailure.
     */
    suspend fun callWithRefresh(
        request: suspend () -> Any?,
        mapper: FailureMapper,
        session: SessionRefresher,
        attempt: Int,
    ): Any {
        return when (val outcome = execute(request) as Outcome<*>) {
            is Outcome.SuccessWithNoResponseBody -> Outcome.SuccessWithNoResponseBody
            is Outcome.Success<*> -> Outcome.Success(outcome.value)
            is Outcome.Error<*> -> {
                val failure = outcome.value as ApiFailure
                // Failures other than an HTTP 401 go straight to the mapper without a refresh.
                if (failure !is HttpFailure || failure.code != 401) {
                    return Outcome.Error(mapper.map(outcome.value as ApiFailure))
                }
                // Unauthorized: refresh the session and retry once.
                val refreshed = session.refresh(NavigationTransition.FROM_ONBOARDING)
                if (!SessionChecks.succeeded(refreshed as RefreshResult) || attempt >= 1) {
                    return Outcome.Error(mapper.map(HttpFailure(failure.code, failure.data)))
                }
                callWithRefresh(request, mapper, session, attempt + 1)
            }
        }
    }

    suspend fun call(request: suspend () -> Any?, mapper: FailureMapper): Any {
        return when (val outcome = execute(request) as Outcome<*>) {
            is Outcome.SuccessWithNoResponseBody -> Outcome.SuccessWithNoResponseBody
            is Outcome.Success<*> -> Outcome.Success(outcome.value)
            is Outcome.Error<*> -> Outcome.Error(mapper.map(outcome.value as ApiFailure))
        }
    }

    suspend fun callAuthenticated(request: suspend () -> Any?, session: SessionRefresher): Any {
        // Starting at attempt 0 allows at most one retry after a 401.
        return callWithRefresh(request, DefaultFailureMapper(null, null, 7), session, 0)
    }

    suspend fun callSimple(request: suspend () -> Any?): Any {
        return call(request, DefaultFailureMapper(null, null, 7))
    }

    /**
     * cleanup runs first so an earlier registration is removed; a filter with no actions leaves
     * nothing registered.
     */
    fun setup() {
        cleanup()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if (source as ModeChangeReceiver? == null) {
            source = ModeChangeReceiver(2, this)
        }
        (holder as AppCompatDelegateImpl).mContext.registerReceiver(source as ModeChangeReceiver, filter)
    }

    abstract fun pause()

    abstract fun resume()

    companion object {
        @JvmStatic
        fun fraction(value: Int, start: Int, size: Int): Float {
            return (value - start).toFloat() / size
        }
    }
}
