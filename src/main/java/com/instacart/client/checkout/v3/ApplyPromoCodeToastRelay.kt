/*
 * Passes each promo-code toast message unchanged into the shared publish relay for its
 * subscribers.
 */
package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay

internal class ApplyPromoCodeToastRelay(
    private val toastRelay: PublishRelay<String>
) : (String) -> Unit {
    override fun invoke(message: String) {
        toastRelay.accept(message)
    }
}
