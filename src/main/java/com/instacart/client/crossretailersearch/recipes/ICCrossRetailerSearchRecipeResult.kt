/*
 * Pairs recipe card data with its position index and an optional element load ID.
 */
package com.instacart.client.crossretailersearch.recipes

import com.instacart.client.recipes.model.ICRecipeCardData

data class ICCrossRetailerSearchRecipeResult(
    val elementLoadId: String?,
    val index: Int,
    val data: ICRecipeCardData,
)
