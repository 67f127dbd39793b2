/*
 * Response for the invite call; its data is a new bare Any, so callers can only check success or
 * the attached error.
 */
package com.instacart.client.api.referral

import com.instacart.library.network.ILDataResponse
import com.instacart.library.network.ILNetworkRequest

class ICInviteResponse: ILDataResponse<Any, ILNetworkRequest<*>> {
    constructor(): super(Any())
    constructor(error: Throwable): super(Any(), error)
}
