/*
 * Response for the item changes fetch.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeBundle
import com.instacart.library.network.ILDataResponse
import com.instacart.library.network.ILNetworkRequest

/**
 * Starts with an empty bundle, plus the error when built from a Throwable, and accepts any request
 * type.
 */
internal class ICFetchOrderChangesResponse : ILDataResponse<ICOrderChangeBundle, ILNetworkRequest<*>> {
    constructor() : super(ICOrderChangeBundle())
    constructor(error: Throwable) : super(ICOrderChangeBundle(), error)
}
