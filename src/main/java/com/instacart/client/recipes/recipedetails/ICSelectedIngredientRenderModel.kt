/*
 * Display data for an ingredient's chosen product: image, description, name, price and optional
 * quantity text.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.itemcard.Price

data class ICSelectedIngredientRenderModel(
    val image: Image,
    val ingredientDescription: String,
    val productName: String,
    val price: Price,
    val quantityText: Text?
)
