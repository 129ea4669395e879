package app.uri

import android.net.Uri

fun isWebUri(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)

/** The query's parameters, the first value of each name. */
fun queryParameters(uri: Uri): Map<String, String> =
    if (uri.isHierarchical) uri.queryParameterNames.mapNotNull { name -> uri.getQueryParameter(name)?.let { name to it } }.toMap()
    else emptyMap()
