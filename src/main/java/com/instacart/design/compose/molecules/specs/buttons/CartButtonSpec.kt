/*
 * Describes a cart button; every field has a default, so CartButtonSpec() is a compact, zero-count
 * Cart button.
 */
package com.instacart.design.compose.molecules.specs.buttons

data class CartButtonSpec(
    val count: Int = 0,
    val onClick: () -> Unit = {},
    val size: Size = Size.Compact,
    val type: Type = Type.Cart,
) {

    enum class Size {
        Compact,
        Regular
    }

    enum class Type {
        ActiveOrder,
        Cart
    }
}
