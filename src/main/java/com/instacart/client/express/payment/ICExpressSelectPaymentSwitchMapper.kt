/*
 * Starts the payment-method load only once the logged-in configuration is available. Loading and
 * error configuration events are re-emitted as single-item streams, and any other event type
 * throws. Because the formula applies this inside switchMap, a new configuration event drops the
 * previous payment-method subscription.
 */
package com.instacart.client.express.payment

import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICExpressSelectPaymentSwitchMapper(
    private val formula: ICExpressSelectPaymentFormula
) : Function<UCT<ICLoggedInAppConfiguration>, Observable<UCT<ICGetPaymentMethodsResponse>>> {
    override fun apply(t: UCT<ICLoggedInAppConfiguration>): Observable<UCT<ICGetPaymentMethodsResponse>> {
        return when (val configEvent = t.asLceType()) {
            is Type.Loading.UnitType -> Observable.just(configEvent)
            is Type.Content -> {
                // Content subscribes to the repository's payment-method events with the Express
                // filter, and the configuration value itself is not used.
                formula.paymentListUseCase.paymentMethodEvents(ICPaymentMethodFilter.Express)
            }
            is Type.Error.ThrowableType -> Observable.just(configEvent)
            else -> throw IllegalStateException("this should not happen: $configEvent")
        }
    }
}
