/*
 * Immutable pair of a retailer id and its token string.
 */
package com.instacart.client.recipes.model

data class ICRecipeRetailerToken(
    val retailerId: String,
    val token: String
)
