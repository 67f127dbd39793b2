/*
 * Pairs an Observable that emits pickup-location checkout data with an accept method that takes
 * the same data type.
 */
package com.instacart.client.checkout.v3.di

import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData

import io.reactivex.rxjava3.core.Observable

interface ICCheckoutPickupMapActionHost {
    fun actionStream(): Observable<ICUpdatePickupLocationCheckoutData>
    fun accept(checkoutData: ICUpdatePickupLocationCheckoutData)
}
