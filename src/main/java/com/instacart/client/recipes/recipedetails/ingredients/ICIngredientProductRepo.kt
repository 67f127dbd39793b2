package com.instacart.client.recipes.recipedetails.ingredients

/**
 * Marker interface with no members; callers needing combineProducts must hold the implementation
 * type.
 */
interface ICIngredientProductRepo
