package com.instacart.client.deliveryhandoff

import com.instacart.client.core.ICSendRequestUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Holds the request use case used to post the handoff submission.
 */
class ICDeliveryHandoffSubmitPoster(
    private val sendRequestUseCase: ICSendRequestUseCase
) {
    /**
     * Sends the body to the path with the given HTTP method; the Single completes with Unit once
     * the request succeeds.
     */
    fun submit(path: String, body: Map<String, Any>, method: String): Single<Unit> =
        sendRequestUseCase.requestCompletable(path, body, method).toSingleDefault(Unit)
}
