package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeBundle
import com.instacart.library.network.ILDataResponse

/**
 * Both constructors start from an empty bundle, so an error response still carries data.
 */
internal class ICFetchOrderChangesResponse : ILDataResponse<ICOrderChangeBundle, Any> {
    constructor() : super(ICOrderChangeBundle())
    constructor(error: Throwable) : super(ICOrderChangeBundle(), error)
}
