package com.instacart.client.recipes.recipedetails.delegates

/**
 * Empty class, accepted by ICNutritionFactViewFactory but not used there.
 */
class ICNutritionFactDelegateFactory
