package com.instacart.client.deliveryhandoff

import com.instacart.client.core.ICSendRequestUseCase

/**
 * Holds the request use case used to post the handoff submission.
 */
class ICDeliveryHandoffSubmitPoster(
    private val sendRequestUseCase: ICSendRequestUseCase
)
