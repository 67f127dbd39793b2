/*
 * Adapts a section's auth effect into a direct call of the events' auth effect receiver.
 */
package com.instacart.client.auth

internal class ICAuthFormulaContainerStateAuthEffect(
    private val receiver: ICAuthStateEvents
) : (ICAuthEffect) -> Unit {
    override fun invoke(effect: ICAuthEffect) {
        receiver.onAuthEffect(effect)
    }
}
