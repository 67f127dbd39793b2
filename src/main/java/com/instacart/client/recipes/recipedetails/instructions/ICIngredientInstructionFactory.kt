package com.instacart.client.recipes.recipedetails.instructions

import com.instacart.client.recipes.details.ICRecipeIngredientSection

/**
 * Builds the instruction text of an ingredient section.
 */
interface ICIngredientInstructionFactory {
    fun createInstruction(title: String?, ingredientsSection: ICRecipeIngredientSection<*>): CharSequence
}
