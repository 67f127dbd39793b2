/*
 * Describes one substitute product row: its image, name, optional size, price and a callback run
 * when it is chosen.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.design.atoms.Image
import com.instacart.design.itemcard.Price

data class ICSubstitutionRenderModel(
    val id: String,
    val image: Image,
    val itemName: String,
    val itemSize: String?,
    val price: Price,
    val onItemSelected: () -> Unit,
)
