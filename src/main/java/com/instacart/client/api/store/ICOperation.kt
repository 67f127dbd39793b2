/*
 * Bundles a request with its store configuration and a function that builds the Single to run.
 */
package com.instacart.client.api.store

import io.reactivex.rxjava3.core.Single

data class ICOperation(
    val configuration: ICRequestStore.Configuration,
    val request: ICRequest<*>,
    val init: () -> Single<*>
)
