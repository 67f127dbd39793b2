/*
 * Ties a recipe ingredient to one chosen ICIngredientProduct and a BigDecimal quantity, compared
 * by value.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.recipes.details.ICRecipeIngredient
import java.math.BigDecimal

data class ICIngredientSelection(
    val ingredient: ICRecipeIngredient,
    val product: ICIngredientProduct,
    val quantity: BigDecimal
)
