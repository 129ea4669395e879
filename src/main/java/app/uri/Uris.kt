package app.uri

import android.net.Uri

fun isWebUri(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)

/** The query's parameters, the first value of each name. */
fun queryParameters(uri: Uri): Map<String, String> =
    if (uri.isHierarchical) uri.queryParameterNames.mapNotNull { name -> uri.getQueryParameter(name)?.let { name to it } }.toMap()
    else emptyMap()

/** A page of the gateway (-Dlibrary.api.url), which serves the library's own site. */
fun isLibraryUrl(uri: Uri): Boolean = matchesBaseUrl(uri, System.getProperty("library.api.url", "http://127.0.0.1:8089/"))

/** The same host and port as [baseUrl]; no base matches nothing. */
fun matchesBaseUrl(uri: Uri, baseUrl: String?): Boolean {
    val base = if (baseUrl.isNullOrEmpty()) return false else Uri.parse(baseUrl)
    return base.host != null && base.host.equals(uri.host, true) && base.port == uri.port
}
