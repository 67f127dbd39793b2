/*
 * Adds a cache_buster query parameter to a container key.
 */
package com.instacart.client.api.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.addEntry

object ICContainerRequestUtils {
    fun addCacheBuster(
        key: ICContainerKey,
        cacheBuster: Long
    ): ICContainerKey {
        // Returns a copy, so the given key is unchanged. For example, cacheBuster 42 adds
        // cache_buster with the value "42".
        return key.copy(
            queryParameters = (key.queryParameters ?: ICQueryParams.EMPTY)
                .addEntry(key = QUERY_PARAM_CACHE_BUSTER, value = "$cacheBuster")
        )
    }

    const val QUERY_PARAM_CACHE_BUSTER = "cache_buster"
}
