/*
 * Describes an ingredient row for rendering. A row is either a bare lockup that carries only the
 * id, or a product row with image, price and quantity controls. A product row's callback receives
 * ICIngredientAction values.
 */
package com.instacart.client.recipes.recipedetails.models

import com.instacart.design.atoms.Image
import com.instacart.design.itemcard.Price
import java.math.BigDecimal

/**
 * The ingredientId constructor parameter is not stored here, so each subclass declares its own
 * ingredientId property.
 */
sealed class ICIngredientRenderModel(ingredientId: String) {
    data class ICIngredientLockupRenderModel(
        val ingredientId: String,
    ): ICIngredientRenderModel(ingredientId)

    data class ICIngredientProductRenderModel(
        val ingredientId: String,
        val image: Image?,
        val selected: Boolean,
        val enabled: Boolean = true,
        val itemDescription: String,
        val itemName: String?,
        val quantity: BigDecimal,
        val quantitySuffix: String = "",
        val quantityDecrementEnabled: Boolean,
        val quantityIncrementEnabled: Boolean,
        val onAction: (ICIngredientAction) -> Unit,
        val price: Price?,
        val hasAlternative: Boolean,
    ) : ICIngredientRenderModel(ingredientId) {
        companion object {
            /**
             * Builds a disabled, unselected row with zero quantity, no image, name or price, and
             * both quantity buttons off. Its onAction ignores every action.
             */
            fun unavailable(ingredientId: String, itemDescription: String) = ICIngredientProductRenderModel(
                ingredientId = ingredientId,
                image = null,
                selected = false,
                enabled = false,
                itemDescription = itemDescription,
                itemName = null,
                quantity = BigDecimal.ZERO,
                quantityDecrementEnabled = false,
                quantityIncrementEnabled = false,
                onAction = {},
                price = null,
                hasAlternative = false,
            )
        }
    }
}
