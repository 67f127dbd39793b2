/*
 * Response type for push-token registration, created either empty or from the throwable of a
 * failure.
 */
package com.instacart.client.api.notifications

import com.instacart.library.network.ILSimpleNetworkResponse

class ICRegisterPushTokenResponse : ILSimpleNetworkResponse<ICRegisterPushTokenRequest> {
    constructor() : super()

    constructor(throwable: Throwable) : super(throwable)
}
