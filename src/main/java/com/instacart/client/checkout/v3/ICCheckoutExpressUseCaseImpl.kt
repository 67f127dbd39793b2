/*
 * Exposes the express streams that checkout listens to by returning relays held by the express
 * subscription use case and the express place-order handler. It adds no logic, so events arrive
 * exactly as those relays emit them.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.express.ICCheckoutExpressUseCase
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl
import io.reactivex.rxjava3.core.Observable

class ICCheckoutExpressUseCaseImpl(
    val startExpressUseCase: ICStartExpressSubscriptionUseCaseImpl,
    val expressPlaceOrderActionHandler: ICExpressPlaceOrderActionHandlerImpl
) : ICCheckoutExpressUseCase {

    override fun expressActivatedStream(): Observable<Unit> = startExpressUseCase.userActivatedExpressRelay
    override fun expressUniversalTrialsPlaceOrderStream(): Observable<ICAction> = expressPlaceOrderActionHandler.placeOrderRelay

}
