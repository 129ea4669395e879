/*
 * Sends analytics events through AnalyticsService after enriching them with state kept between
 * calls. The setters store the device ID, user ID, login flag, user properties and default event
 * parameters. logEvent merges the stored user data and defaults into the payload, validates each
 * event, and strips blocked parameters from a second copy. The enriched payload is sent to the
 * property named by gA4Keys and the stripped copy to the library property. Each is serialized to a
 * JSON body and posted to the debug or live endpoint, as chosen by the latest logEvent call.
 * Validation problems are only logged, never thrown, so invalid events are still sent.
 */
package com.bc.analytics.helpers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID

internal class GA4MPClientImpl constructor(
    private val analyticsService: AnalyticsService,
    private val gA4Keys: GA4Keys
) : GA4MPClient {

    private var defaultParameters: Map<String, Any>? = null
    private var entityParameters: Map<String, Any?>? = null
    private var gA4KeysData: GA4KeysData? = null
    private var userID: String? = null
    private var userIsLoggedIn = false
    private var userProperties: Map<String, String>? = null
    /**
     * Limits read by the validators below; breaking one only produces a log line.
     */
    private val validationRuleEventMaxParameters = 25
    private val validationRuleEventNameMaxLength = 40
    private val validationRuleParameterNameMaxLength = 40
    private val validationRuleParameterValueMaxLength = 100
    private val validationRuleUserPropertyMaxCount = 25
    private val validationRuleUserPropertyNameMaxLength = 24
    private val validationRuleUserIDValueMaxLength = 256
    /**
     * %d is filled with the name limit minus one, so with 40 the class becomes {0,39}: names run 1
     * to 40 characters, start with a letter and may not begin with ga_, google_ or firebase_.
     */
    private val validationRuleEventNamePattern = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    private val validationRuleParameterNamePattern = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    private val validationRuleUserPropertyNamePattern = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    /**
     * Empty until setDeviceID or resetAnalyticsData assigns it.
     */
    private var deviceID: String = ""
    private var analyticsCollectionEnabled: Boolean = true
    private var validationRegexEventName: Regex? = null
    private var validationRegexParameterName: Regex? = null
    private var validationRegexUserPropertyName: Regex? = null
    /** The environment of the event being sent: DEBUG posts to the validation endpoint. */
    private var environment = AnalyticsEnvironment.LIVE

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the pattern and
     * limit fields it reads; the regexes are built once here.
     */
    init {
        validationRegexEventName = makeEventNameRegex()
        validationRegexParameterName = makeParameterNameRegex()
        validationRegexUserPropertyName = makeUserPropertyNameRegex()
    }

    private suspend fun sendEvent(
        secretKey: String,
        measurementId: String,
        payload: Map<String, Any>
    ) {
        // Any exception from serializing or from the service call is caught and printed here, so
        // the caller never sees a failed send.
        try {
            val gson = Gson()
            // Gson turns the map into a JSON string, which JSONObject re-parses; a payload that
            // does not serialize to a JSON object throws and lands in the catch.
            val json = gson.toJson(payload)
            val jsonObject = JSONObject(json)
            val jsonBody = createJsonRequestBody(jsonObject)
            val response = if (environment == AnalyticsEnvironment.DEBUG) analyticsService.sendDebugEvent(secretKey, measurementId, jsonBody)
                else analyticsService.sendEvent(secretKey, measurementId, jsonBody)

            // Only status 500 and above takes this early return; every other code reaches the
            // success log.
            if (response.code() >= 500) {
                debugLog("Server error (${response.code()}) during events upload")
                return
            }
            debugLog("Successful upload for analytics events. Status code: ${response.code()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the enriched payload to the main property first, then the library payload; a failure
     * in the first send is swallowed inside it, so the second still runs.
     */
    private suspend fun sendEvent(
        payload: Map<String, Any>,
        libraryPayload: Map<String, Any>
    ) {
        // Keys are read from gA4Keys lazily on a send and cached once both are present.
        if (gA4KeysData?.apiSecret == null || gA4KeysData?.measurementId == null) {
            // Both keys are re-read whenever either cached value is null, so a key that becomes
            // available later is picked up on the next send.
            val id = gA4Keys.measurementId
            val secretKey = gA4Keys.secretKey
            gA4KeysData = GA4KeysData(apiSecret = secretKey, measurementId = id)
        }
        // The main send happens only when both secret and measurement ID are non-null; otherwise
        // it is skipped without a log, while the library send below still runs.
        if (gA4KeysData != null) {
            gA4KeysData?.apiSecret?.let {
                gA4KeysData?.measurementId?.let { it1 ->
                    sendEvent(
                        it,
                        it1,
                        payload
                    )
                }
            }
        }
        sendEventToLibraryProperty(libraryPayload)
    }

    // Builds a JSON RequestBody from a JSONObject
    private fun createJsonRequestBody(jsonObject: JSONObject): RequestBody {
        val jsonString = jsonObject.toString()
        // Pretty printing only feeds the log; if it throws, the message is logged and the body is
        // still built from the original string.
        try {
            debugLog("$analyticsEmoji Analytics: ${prettyPrint(jsonString)}")
        } catch (e: Exception) {
            debugLog(e.localizedMessage ?: "")
        }
        // The literal already names utf-8, so charset() yields UTF-8 here. If parsing yields null,
        // the body is built with no media type and UTF-8 bytes.
        var mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var charset = Charsets.UTF_8
        if (mediaType != null) {
            val localCharset = mediaType.charset()
            if (localCharset == null) {
                mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
            } else{
                charset =localCharset
            }
        }

        val contentBytes = jsonString.toByteArray(charset)
        return contentBytes.toRequestBody(mediaType, 0, contentBytes.size)
    }

    private fun debugLog(message: String) {
        Log.d("Analytics", message);
    }

    private fun handleValidationError(errorMessage: String) {
        debugLog(errorMessage)
    }

    private suspend fun makeBodyJsonForEvent(
        payload: Map<String, Any>,
        onResult: suspend (Map<String, Any>) -> Unit
    ) {
        // The block is launched in GlobalScope on the main dispatcher, so this function returns
        // without waiting for onResult, and an exception inside it does not reach the caller.
        GlobalScope.launch(Dispatchers.Main) {
            onResult(payload)
        }
    }

    private fun makeEventNameRegex(): Regex {
        // A limit of 40 passes 39 into the pattern, allowing 40 characters in total with the
        // leading letter.
        return validationRuleEventNamePattern.format(validationRuleEventNameMaxLength - 1).toRegex()
    }

    private fun makeParameterNameRegex(): Regex {
        return validationRuleParameterNamePattern.format(validationRuleParameterNameMaxLength - 1)
            .toRegex()
    }

    private fun makeUserPropertyNameRegex(): Regex {
        // Limit 24 becomes 23 here, so user property names may be up to 24 characters.
        return validationRuleUserPropertyNamePattern.format(validationRuleUserPropertyNameMaxLength - 1)
            .toRegex()
    }

    /**
     * Converting `json` to a pretty-printed JSON string.
     * This is particularly useful for debugging
     * or logging JSON data in a more readable format.
     */
    private fun prettyPrint(json: String): String {

        // Parse the input JSON string into a Map.
        val gson = GsonBuilder().setPrettyPrinting().create()
        // Gson reads untyped JSON numbers as Double, so an integer 1 prints as 1.0; only the log
        // text is affected, since the request body uses the original string.
        val jsonData = gson.fromJson(json, Map::class.java)

        // Serialize the map back to a pretty-printed string.
        val jsonEncoded = gson.toJson(jsonData)
        return jsonEncoded
    }

    private suspend fun sendEventToLibraryProperty(payload: Map<String, Any>) {
        val keysInfo = gA4Keys.libraryPropertyKeys
        if (keysInfo != null) {
            sendEvent(
                keysInfo.apiSecret!!,
                keysInfo.measurementId!!,
                payload
            )
        }
    }

    private fun validateEvent(
        name: String,
        parameters: Map<String, Any>?
    ) {
        // `!= true` also treats a null regex as a failed match, while the parameter and user
        // property checks use `== false` and pass when their regex is null.
        if (validationRegexEventName?.matches(name) != true) {
            handleValidationError("Invalid event name ${name}")
        }
        if (parameters != null) {
            // More than 25 parameters is reported; a null map skips this check, and
            // validateParameters does nothing with it.
            if (parameters.size > validationRuleEventMaxParameters) {
                handleValidationError("Too many parameters in event '$name': contains ${parameters.size}, max $validationRuleEventMaxParameters")
            }
        }
        validateParameters(name, parameters)
    }

    private fun validateParameters(
        source: String,
        parameters: Map<String, Any?>?
    ) {
        parameters?.forEach { (key, value) ->
            if (validationRegexParameterName?.matches(key) == false) {
                handleValidationError("Invalid parameter name ${key} in $source")
            }
            // Only String values are length-checked; numbers, booleans and nested maps pass
            // whatever their size.
            if (value is String) {
                if (value.length > validationRuleParameterValueMaxLength) {
                    handleValidationError("Value too long for parameter '$key' in '$source': $value")
                }
            }
        }
    }

    /**
     * IDs longer than 256 characters are reported, but setUserID still stores them.
     */
    private fun validateUserID(userID: String?) {
        if (userID != null && userID.length > validationRuleUserIDValueMaxLength) {
            handleValidationError("User ID is too long: $userID")
        }
    }

    private fun validateUserProperty(
        value: String?,
        name: String
    ) {
        if (validationRegexUserPropertyName?.matches(name) == false) {
            handleValidationError("Invalid user property name '$name'")
        }
        if (value != null) {
            if (value.length > validationRuleUserPropertyNameMaxLength) {
                handleValidationError("Value too long for user property '$name': $value")
            }
        }
        // Runs after setUserProperty has stored the new map, so the count already includes this
        // property; the 26th distinct property is the first to be reported.
        val count = userProperties?.count() ?: 0
        if (count > validationRuleUserPropertyMaxCount) {
            handleValidationError("Too many user properties: last, set, max: $name, ${userProperties?.count() ?: 0}, $validationRuleUserPropertyMaxCount")
        }
    }

    override fun resetAnalyticsData() {
        // A fresh random UUID replaces the device ID; entity parameters, environment, cached keys
        // and the collection flag are left as they are.
        deviceID = UUID.randomUUID().toString()
        userID = null
        userIsLoggedIn = false
        userProperties = null
        defaultParameters = null
    }

    override fun setAnalyticsCollectionEnabled(analyticsCollectionEnabled: Boolean) {
        this.analyticsCollectionEnabled = analyticsCollectionEnabled
        debugLog("Analytics collection ${if (analyticsCollectionEnabled) "enabled" else "disabled"}")
    }

    override fun setDefaultEventParameters(parameters: Map<String, String?>?) {
        // A null map clears every default at once, whereas a map with null values removes only
        // those keys.
        if (parameters == null) {
            defaultParameters = null
            debugLog("Cleared default event parameters")
            return
        }
        validateParameters("setDefaultEventParameters(parameter:)", parameters)
        val defaultParameters = mutableMapOf<String, Any>()

        this.defaultParameters?.takeIf {
            it.isNotEmpty()
        }?.let {
            userProperties?.forEach { (key, value) ->
                defaultParameters[key] = value
            }
        }


        parameters.forEach { (key, value) ->
            if (value == null) {
                defaultParameters.remove(key)
                debugLog("Removed default event parameter: $key")
            } else {
                // Each value is stored as its string form, so defaults always reach events as
                // strings.
                defaultParameters[key] = "$value"
                debugLog("Set default event parameter: name, value: $key, $value")
            }
        }
        // An empty result is stored as null, which makes withStoredData return before touching
        // events.
        this.defaultParameters = if (defaultParameters.isEmpty()) null else defaultParameters
    }

    override fun setDeviceID(deviceId: String) {
        deviceID = deviceId;
        debugLog("Set device ID: $deviceId")
    }

    override fun setEventEntities(parameters: Map<String, Any?>?) {
        entityParameters = parameters
    }

    override fun setUserID(userID: String?) {
        this.userID = userID;
        if (userID != null) {
            validateUserID(userID)
        }
    }

    override fun setUserLoggedIn(loggedIn: Boolean) {
        this.userIsLoggedIn = loggedIn;
        debugLog("User is ${if (loggedIn) "logged in" else "logged out"}")
    }

    override fun setUserProperty(
        value: String?,
        name: String,
    ) {
        debugLog("Set user property: name, value: $name, ${value ?: "null"}")

        // A new map is built from the existing properties on each call, and then the one change is
        // applied to it.
        val _userProperties = mutableMapOf<String, String>()

        userProperties?.takeIf { it.isNotEmpty() }?.let {
            userProperties?.forEach { (key, value) -> _userProperties[key] = value }
        }



        // A null value removes the property: setting tier to gold and then to null leaves the map
        // empty, which is stored as null below.
        if (value == null) {
            _userProperties?.remove(name)
        } else {
            _userProperties[name] = value
        }
        userProperties =
            if (_userProperties?.isNotEmpty() == true) _userProperties else null
        // Validation runs after the store, so the count check sees the updated map.
        validateUserProperty(value, name)
    }

    /**
     * [payload] with the stored user id and user properties, and with the default parameters
     * under each event's own parameters.
     */
    private fun withStoredData(payload: Map<String, Any>): Map<String, Any> {
        // A user_id or user_properties key already in the payload is replaced whenever the
        // matching stored value is set.
        val result = payload.toMutableMap()
        userID?.let { result["user_id"] = it }
        // Each property is wrapped as an object, e.g. tier=gold becomes "tier": {"value": "gold"}.
        userProperties?.let { properties -> result["user_properties"] = properties.mapValues { mapOf("value" to it.value) } }
        // Without defaults the events are left as they are. Otherwise each event's params become
        // the defaults plus its own params, and the right-hand map wins on duplicate keys:
        // defaults {a=1, b=2} with params {b=x} give {a=1, b=x}. An event with no params gets the
        // defaults alone.
        val defaults = defaultParameters ?: return result
        (payload["events"] as? List<Map<String, Any?>>)?.let { events ->
            result["events"] = events.map { it + ("params" to defaults + ((it["params"] as? Map<String, Any?>) ?: emptyMap())) }
        }
        return result
    }

    override suspend fun logEvent(
        payload: Map<String, Any>,
        environment: AnalyticsEnvironment,
        blockedParameters: List<String>?
    ) {
        // The environment is kept in a field that sendEvent reads, so it applies to both sends
        // made by this call.
        this.environment = environment
        // Both the main and the library payload carry the stored user and default data.
        val payload = withStoredData(payload)
        // _params starts as the enriched payload, so the library copy keeps user_id and
        // user_properties; only its events key is rewritten below.
        var _params = payload.toMutableMap()
        val merged = mutableMapOf<String, Any>()
        if (!defaultParameters.isNullOrEmpty()) {
            userProperties?.let { merged.putAll(it) }
        }
        (payload["events"] as? List<Map<String, Any?>>)?.forEach() {

            // getValue throws when an event has no name key, and the cast throws when the name is
            // not a String; both escape logEvent, since no catch surrounds them.
            var _name = it.getValue("name") as String
            var _eventParametes = it["params"] as? Map<String, Any>
            validateEvent(_name, _eventParametes)
            val mutableEventParameters =
                _eventParametes?.toMutableMap()

            // Blocked keys are removed only from the library copy, and the main payload keeps
            // them. With blocked [email] and params {email=x, page=home}, the library event
            // carries {page=home}.
            if (blockedParameters != null) {
                blockedParameters.forEach() {

                    mutableEventParameters?.remove(it)
                }
            }
            // The library event keeps only name and params; any other key of the event map is
            // dropped.
            _params["events"] = listOf(mapOf("name" to _name, "params" to mutableEventParameters))
        }

        // The enriched payload goes to the main property unfiltered, and the filtered copy goes to
        // the library property.
        sendEvent(payload, _params)
    }

}
