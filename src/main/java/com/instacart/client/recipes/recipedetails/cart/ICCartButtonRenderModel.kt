/*
 * Holds the add-to-cart button's text, loading and enabled flags, and click handler. Loading is a
 * preset with empty text, the spinner on, the button disabled and a no-op handler.
 */
package com.instacart.client.recipes.recipedetails.cart

import com.instacart.design.atoms.Text

data class ICCartButtonRenderModel(
    val buttonText: Text,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val onAddToCart: () -> Unit
) {
    companion object {
        val Loading = ICCartButtonRenderModel(
            buttonText = Text.EMPTY,
            isLoading = true,
            isEnabled = false,
            onAddToCart = {}
        )
    }
}
