/*
 * Pairs a tile's image URLs with subtext that becomes text only when given a resource locator.
 */
package com.instacart.client.recipes.recipebox

data class ICRecipeBoxTile(val imageUrls: List<String>, val titleText: ICTileSubtext)
