/*
 * Response for the mark-invited call; its data is a new bare Any, so only success or the attached
 * error carries meaning.
 */
package com.instacart.client.api.referral

import com.instacart.library.network.ILDataResponse
import com.instacart.library.network.ILNetworkRequest

class ICMarkInvitedResponse: ILDataResponse<Any, ILNetworkRequest<*>> {
    constructor(): super(Any())
    constructor(error: Throwable): super(Any(), error)
}
