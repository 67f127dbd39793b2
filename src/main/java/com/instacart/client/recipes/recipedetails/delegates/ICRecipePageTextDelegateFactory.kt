package com.instacart.client.recipes.recipedetails.delegates

/**
 * Has no members or constructor parameters, so creating it carries no state.
 */
class ICRecipePageTextDelegateFactory
