package com.instacart.client.browse.containers

import java.net.URLDecoder

internal fun isSearchContainerPath(containerPath: String): Boolean {
    return containerPath.contains("/search/") || containerPath.contains("/search_v3/")
}

/**
 * Returns the decoded last path segment without its query string, so "/search_v3/milk%20tea?x=1"
 * yields "milk tea"; a path with no '/' is used whole.
 */
internal fun parseSearchQuery(containerPath: String): String {
    var query = containerPath.substring(containerPath.lastIndexOf('/') + 1)
    val i = query.indexOf('?')
    if (i != -1) query = query.substring(0, i)

    // Encode literal '%' symbols that aren't part of an escape sequence, so decoding doesn't fail.
    query = Regex("%(?![0-9a-fA-F]{2})").replace(query, "%25")
    return URLDecoder.decode(query, "UTF-8")
}
