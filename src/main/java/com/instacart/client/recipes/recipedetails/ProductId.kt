/*
 * Wraps a product id string in an inline value class, distinct from plain String at compile time.
 */
package com.instacart.client.recipes.recipedetails

@JvmInline
value class ProductId(val id: String)
