/*
 * Declares no members, so callers cast to the implementation to build input.
 */
package com.instacart.client.recipes.recipedetails

interface ICRecipeDetailsInputFactory
