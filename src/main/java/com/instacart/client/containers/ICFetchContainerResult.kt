package com.instacart.client.containers

import com.instacart.client.api.containers.ICFetchContainerResponse
import com.instacart.client.api.meta.ICV3Meta

/**
 * A fetched container response with the container computed for the params that asked for it.
 */
data class ICFetchContainerResult<C>(
    val response: ICFetchContainerResponse,
    val computedContainer: ICComputedContainer<C>
) {
    val meta: ICV3Meta? get() = response.meta
}
