/*
 * Wraps an id string in a data class with value-based equality.
 */
package com.instacart.client.recipes.recipedetails

data class V3Id(val id: String)
