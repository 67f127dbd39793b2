/*
 * Adapts a section's primitive effect by pushing it onto the events' primitive-effect channel.
 */
package com.instacart.client.auth

import com.instacart.client.primitive.ICPrimitiveEffect

internal class ICAuthFormulaContainerStatePrimitiveEffect(
    private val receiver: ICAuthStateEvents
) : (ICPrimitiveEffect) -> Unit {
    override fun invoke(effect: ICPrimitiveEffect) {
        receiver.onPrimitiveEffect.accept(effect)
    }
}
