package com.instacart.client.recipes.recipedetails.instructions

/**
 * Declares no members; the implementation adds none either.
 */
interface ICRecipeCartInstructionsFactory {
}
