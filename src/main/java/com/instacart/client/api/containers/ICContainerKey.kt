/*
 * Identifies a container request by path, with an optional cache key and optional query
 * parameters.
 */
package com.instacart.client.api.containers

import com.instacart.client.api.ICQueryParams

data class ICContainerKey(
    val containerPath: String,
    val cacheKey: String? = null,
    val queryParameters: ICQueryParams? = null
)
