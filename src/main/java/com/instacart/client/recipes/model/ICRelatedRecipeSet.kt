/*
 * Recipe cards grouped under a title, with an optional relationship id.
 */
package com.instacart.client.recipes.model

data class ICRelatedRecipeSet(
    val recipes: List<ICRecipeCardData>,
    val relationshipId: String?,
    val titleString: String
)
