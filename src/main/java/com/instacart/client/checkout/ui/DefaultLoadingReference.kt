/*
 * Wraps the factory's defaultLoading as a function value from a checkout step to its rows.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutStep

class DefaultLoadingReference(
    val receiver: ICCheckoutStepFactory
) : (ICCheckoutStep<*, *>) -> List<Any> {
    override fun invoke(step: ICCheckoutStep<*, *>) = receiver.defaultLoading(step)
}
