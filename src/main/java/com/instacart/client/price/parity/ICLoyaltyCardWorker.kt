/*
 * Builds a single request-store node that turns a dismiss action into a network call whose
 * response is parsed as a base meta response.
 */
package com.instacart.client.price.parity

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.logging.ICLog

class ICLoyaltyCardWorker(
    val requestStore: ICRequestStore,
    val sendRequest: ICSendRequestUseCase
) {
    /**
     * The action's path, params and method pass through unchanged, so the action alone picks the
     * endpoint and encoding.
     */
    val dismissNode: ICRequestTypeNode<ICSendRequestData, ICBaseMetaResponse> = requestStore.node(
        tag = "dismiss loyalty card modal",
        createRequest = { action ->
            sendRequest.requestSingle(
                path = action.path,
                body = action.params,
                encoding = action.method,
                responseClass = ICBaseMetaResponse::class.java
            )
        },
        onError = { event ->
            if (ICLog.isDebugLoggingEnabled) {
                // Failures are logged only when debug logging is enabled; this handler does
                // nothing else with them.
                ICLog.d("error during settings save : $event")
            }
        },
    )
}
