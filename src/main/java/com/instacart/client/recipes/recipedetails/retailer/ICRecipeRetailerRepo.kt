package com.instacart.client.recipes.recipedetails.retailer

/**
 * Marker type; the shown implementation adds no members to it.
 */
interface ICRecipeRetailerRepo
