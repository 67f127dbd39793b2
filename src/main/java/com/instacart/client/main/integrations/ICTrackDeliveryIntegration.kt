/*
 * Produces the track-delivery screen's state stream for a contract key. A formula is built from
 * the main component's context, repositories and factories. It is then run as an observable with
 * an input that carries the key's order and delivery ids. Up navigation is wired to the main
 * router's close together with the key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.trackdelivery.ICTrackDeliveryContract
import com.instacart.client.trackdelivery.ICTrackDeliveryFormula
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

internal class ICTrackDeliveryIntegration : Integration<ICMainComponent, ICTrackDeliveryContract, Any>() {
    override fun create(component: ICMainComponent, key: ICTrackDeliveryContract): Observable<out Any> {
        val formula = ICTrackDeliveryFormula(
            component.context(),
            component.orderV2Repo(),
            component.trackDeliveryTextFactory(),
            component.confirmRenderModelFactory(),
            component.shopperLocationV2Repo()
        )
        val input = ICTrackDeliveryFormula.Input(
            onUpNav = key.into(component.mainRouter()::close),
            orderId = key.orderId,
            orderDeliveryId = key.orderDeliveryId
        )
        // Each call to create builds a fresh formula and observable for the given key.
        return formula.toObservable(input)
    }
}
