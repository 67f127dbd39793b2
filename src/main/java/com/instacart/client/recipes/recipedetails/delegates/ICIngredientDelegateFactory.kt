package com.instacart.client.recipes.recipedetails.delegates

/**
 * Empty class, passed to nutrition fact view factory as a constructor dependency.
 */
class ICIngredientDelegateFactory
