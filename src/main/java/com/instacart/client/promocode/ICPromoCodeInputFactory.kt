package com.instacart.client.promocode

/**
 * Builds the promo code screen's input (its callbacks into the host) for a promo code key.
 */
interface ICPromoCodeInputFactory {
    fun create(key: ICPromoCodeKey): ICPromoCodeFormula.Input
}
