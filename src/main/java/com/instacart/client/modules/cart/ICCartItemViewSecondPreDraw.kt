/*
 * Function taking no arguments that always returns true, holding no state.
 */
package com.instacart.client.modules.cart

object ICCartItemViewSecondPreDraw : () -> (Boolean) {
    override fun invoke(): Boolean {
        return true
    }
}
