package com.instacart.client.recipes.recipedetails.instructions

/**
 * Marker type; callers cast to the implementation to build instructions.
 */
interface ICIngredientInstructionFactory
