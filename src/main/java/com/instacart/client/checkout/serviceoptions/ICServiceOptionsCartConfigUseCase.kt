/*
 * Declares one method that supplies carts as an RxJava Observable stream.
 */
package com.instacart.client.checkout.serviceoptions

import com.instacart.client.api.cart.ICCart
import io.reactivex.rxjava3.core.Observable

interface ICServiceOptionsCartConfigUseCase {
    fun stream(): Observable<ICCart>
}
