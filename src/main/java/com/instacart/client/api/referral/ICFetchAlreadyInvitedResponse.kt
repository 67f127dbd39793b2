/*
 * Network response for the already-invited fetch; both constructors start from the shared EMPTY
 * data, and the second also records the error.
 */
package com.instacart.client.api.referral

import com.instacart.library.network.ILDataResponse
import com.instacart.library.network.ILNetworkRequest

class ICFetchAlreadyInvitedResponse : ILDataResponse<ICAlreadyInvitedData, ILNetworkRequest<*>> {
    constructor() : super(ICAlreadyInvitedData.EMPTY)
    constructor(error: Throwable) : super(ICAlreadyInvitedData.EMPTY, error)
}
