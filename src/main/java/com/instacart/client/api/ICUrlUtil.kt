/*
 * Builds URL path strings, normalising leading and trailing slashes.
 */
package com.instacart.client.api

object ICUrlUtil {

    private fun removeSurroundingSlashes(path: String): String {
        var trimmed = path
        // Only one slash is removed from each end, so //a/ becomes /a.
        if (trimmed.startsWith('/')) trimmed = trimmed.substring(1)
        if (trimmed.endsWith('/')) trimmed = trimmed.substring(0, trimmed.length - 1)
        return trimmed
    }

    /**
     * Joins the two parts together as expected (similar to file paths)
     */
    fun append(firstPart: String, secondPart: String): String {
        // For example, append("api/", "/v2/") gives /api/v2.
        return "/" + removeSurroundingSlashes(firstPart) + "/" + removeSurroundingSlashes(secondPart)
    }

    fun ensureStartsWithSlash(path: String): String {
        return if (path.startsWith('/')) path else "/$path"
    }
}
