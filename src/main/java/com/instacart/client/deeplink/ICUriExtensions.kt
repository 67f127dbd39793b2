package com.instacart.client.deeplink

import android.net.Uri

import androidx.collection.ArrayMap

import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILUriUtil

/**
 * Joins the path segments with "/". For URIs that are not network URIs the host is added as the first entry;
 * for network URIs the host is ignored.
 */
fun Uri.toRoute(): String {
    val host = this.host
    val segments = pathSegments.toMutableList()
    if (!host.isNullOrBlank() && !ILUriUtil.isNetworkUri(this)) {
        segments.add(0, host)
    }
    return segments.joinToString(separator = "/")
}

fun Uri.withQueryParameter(name: String, value: String?, replace: Boolean): Uri {
    val existingValue = getQueryParameter(name)
    // An existing non-blank value wins unless replace is set; a blank existing value is always
    // overwritten.
    if (!existingValue.isNullOrBlank() && !replace) {
        return this
    } else {
        val builder = Uri.Builder()
                .scheme(scheme)
                .authority(authority)
                .path(path)
        // Rebuilds every other parameter in order, then appends the new value in place of the
        // old one.
        for (existingName in queryParameterNames) {
            if (existingName == name) continue
            builder.appendQueryParameter(existingName, getQueryParameter(existingName))
        }
        return builder.appendQueryParameter(name, value)
                .build()
    }
}

/**
 * Applies each entry in map order; null values become null parameter values and other values use
 * toString().
 */
fun Uri.withQueryParameters(params: Map<String, Any?>, replace: Boolean) = params.entries
       .fold(this) { current, entry ->
           val value = entry.value?.toString()
           current.withQueryParameter(entry.key, value, replace)
       }

fun Uri.isValid(routes: List<String>): Boolean {
    val r = ICDeeplinkRoutes()
    r.addRoute(routes)
    return r.isValid(this)
}

fun ICDeeplinkRoutes.isValid(uri: Uri): Boolean {
    val route = uri.toRoute()
    return isValid(route)
}

/**
 * For "app:/store/x" the result is "/store/x"; network URIs return the path or "/" when it is
 * null.
 */
fun Uri.fullPath() = if (ILUriUtil.isNetworkUri(this)) {
    path ?: "/"
} else {
    "/" + schemeSpecificPart.trimStart(':', '/')
}

/**
 * @return Map of query parameter names to their values.
 */
fun Uri.getQueryParameters(): Map<String, String?> {
    return ArrayMap<String, String?>().apply {
        queryParameterNames.forEach {
            put(it, getQueryParameter(it))
        }
    }
}

/**
 * Non-hierarchical URIs such as "mailto:" would make getQueryParameter throw, so they log a
 * warning and return null.
 */
fun Uri.getQueryParameterSafe(name: String): String? {
    return if (isHierarchical) {
        getQueryParameter(name)
    } else {
        ICLog.w("Not hierarchical URI: $this")
        null
    }
}
