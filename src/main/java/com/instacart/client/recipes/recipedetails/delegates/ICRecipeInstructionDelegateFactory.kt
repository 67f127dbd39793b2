package com.instacart.client.recipes.recipedetails.delegates

/**
 * Empty marker type with no members.
 */
class ICRecipeInstructionDelegateFactory
