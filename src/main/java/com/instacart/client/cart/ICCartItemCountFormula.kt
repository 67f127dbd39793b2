/*
 * Exposes the cart badge configuration as a formula. It starts with an empty badge, then emits
 * every configuration the producer emits, passed through unchanged.
 */
package com.instacart.client.cart

import com.instacart.client.debug.ICDebugDecorator
import com.instacart.formula.rxjava3.ObservableFormula
import io.reactivex.rxjava3.core.Observable

class ICCartItemCountFormula(
    private val producer: ICCartBadgeConfigProducer,
    private val initialConfigProvider: ICDebugDecorator) : ObservableFormula<Unit, CartBadgeConfiguration>() {
    /**
     * The initial badge has no count and false for its flag.
     */
    override fun initialValue(input: Unit): CartBadgeConfiguration = CartBadgeConfiguration(null, false)

    /**
     * No mapping or filtering happens here, so the formula's output is exactly the producer's
     * event stream.
     */
    override fun observable(input: Unit): Observable<CartBadgeConfiguration> = producer.events()
}
