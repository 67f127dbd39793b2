/*
 * Response for the send-message POST, with no data; the Throwable constructor carries a failure.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.library.network.ILEmptyNetworkResponse

internal class ICSendMessageResponse : ILEmptyNetworkResponse<ICSendMessageRequest> {
    constructor() : super()
    constructor(error: Throwable) : super(error)
}
