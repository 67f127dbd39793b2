/*
 * Bundles one recipe's full details: id, name, creator, favorite flag, instruction titles and
 * steps, related-recipes flag, and an ingredient section of any element type. The description,
 * header, info and share URL are optional.
 */
package com.instacart.client.recipes.details

import com.instacart.client.recipes.ICRecipeId

data class ICRecipeDetails(
    val id: ICRecipeId,
    val name: String,
    val creator: ICRecipeCreator,
    val description: String?,
    val header: ICRecipeHeader?,
    val info: ICRecipeInfo?,
    val isFavorite: Boolean,
    val instructionsTitle: String,
    val instructions: List<ICRecipeInstruction>,
    val instructionsPrepTitle: String,
    val ingredientSection: ICRecipeIngredientSection<*>,
    val shareRelativeUrl: String?,
    val showRelatedRecipes: Boolean
)
