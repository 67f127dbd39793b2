/*
 * Parameterless function that always answers true and reads no state.
 */
package com.instacart.client.modules.cart

object ICCartItemViewFirstPreDraw : () -> (Boolean) {
    override fun invoke(): Boolean {
        return true
    }
}
