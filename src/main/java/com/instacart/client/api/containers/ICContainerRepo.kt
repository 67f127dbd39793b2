/*
 * Loads the container for a key as one asynchronous response.
 */
package com.instacart.client.api.containers

import io.reactivex.rxjava3.core.Single

interface ICContainerRepo {
    fun fetchContainer(key: ICContainerKey): Single<ICFetchContainerResponse>
}
