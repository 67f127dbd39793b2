/*
 * Adapts the interface to the concrete start-subscription use case, passing the parameters through
 * and returning its Single unchanged.
 */
package com.instacart.client.implementations

import com.instacart.client.api.express.ICStartExpressSubscriptionUseCase
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl

import io.reactivex.rxjava3.core.Single

class ICExpressStartSubscriptionImpl(
    private val startSubscriptionUseCase: ICStartExpressSubscriptionUseCaseImpl
) : ICStartExpressSubscriptionUseCase {

    override fun subscribe(parameters: Map<String, Any>): Single<ICExpressSubscriptionResponse> {
        return startSubscriptionUseCase.subscribe(parameters)
    }
}
