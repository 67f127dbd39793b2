package com.instacart.client.recipes.recipedetails.delegates

/**
 * The class is empty and declares no members or constructor parameters.
 */
class ICRetailerRowDelegateFactory
