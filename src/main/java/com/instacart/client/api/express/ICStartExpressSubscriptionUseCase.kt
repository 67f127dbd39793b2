/*
 * Contract for starting a subscription: a parameter map goes in, and one
 * ICExpressSubscriptionResponse comes out asynchronously.
 */
package com.instacart.client.api.express

import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import io.reactivex.rxjava3.core.Single

interface ICStartExpressSubscriptionUseCase {
    fun subscribe(parameters: Map<String, Any>): Single<ICExpressSubscriptionResponse>
}
