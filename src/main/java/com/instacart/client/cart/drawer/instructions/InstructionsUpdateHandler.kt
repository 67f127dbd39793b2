/*
 * Wraps a formula and a cart item in a (String) -> Unit function object. Its type matches the
 * onSave callback of ICCartItemInstructionsRenderModel.Content.
 */
package com.instacart.client.cart.drawer.instructions

import com.instacart.client.api.cart.ICCartItem
import java.util.Objects

internal class InstructionsUpdateHandler(
    val formula: ICUpdateCartItemInstructionsFormula,
    val item: ICCartItem
) : (String) -> Unit {
    override fun invoke(newInstructions: String) {
        Objects.requireNonNull<Any>(null)
        throw NullPointerException()
    }
}
