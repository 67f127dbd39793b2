/*
 * Response type for the change-log fetch.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeLogsBundle
import com.instacart.library.network.ILDataResponse

/**
 * Both constructors start from an empty bundle, and the second also records the error that
 * occurred.
 */
internal class ICFetchOrderChangeLogsResponse : ILDataResponse<ICOrderChangeLogsBundle, ICFetchOrderChangeLogsRequest> {
    constructor() : super(ICOrderChangeLogsBundle())
    constructor(error: Throwable) : super(ICOrderChangeLogsBundle(), error)
}
