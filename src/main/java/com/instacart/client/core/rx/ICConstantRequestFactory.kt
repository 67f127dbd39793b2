/*
 * Request factory that returns the same request instance on every call, so all subscriptions using
 * it share one request object.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkResponse

private class ICConstantRequestFactory(
    val request: ILNetworkRequest<ILNetworkResponse<*>>
) : () -> ILNetworkRequest<ILNetworkResponse<*>> {
    override fun invoke(): ILNetworkRequest<ILNetworkResponse<*>> {
        return request
    }
}
