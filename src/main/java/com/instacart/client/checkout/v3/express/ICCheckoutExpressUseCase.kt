/*
 * Exposes two streams: a signal each time express activates, and universal-trials order placement
 * actions.
 */
package com.instacart.client.checkout.v3.express

import com.instacart.client.api.action.ICAction
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

interface ICCheckoutExpressUseCase {
    fun expressActivatedStream(): Observable<Unit>
    fun expressUniversalTrialsPlaceOrderStream(): Observable<ICAction>
}
