/*
 * Holds one themes list item: its diff id, the collections to show and the selection callback.
 */
package com.instacart.client.recipes.collection.dynamic

import com.instacart.client.recipes.model.ICRecipeCollections

data class ICRecipeThemesRenderModel(
    val id: String,
    val themes: List<ICRecipeCollections.Theme.Collection>,
    val onCollectionSelected: (ICRecipeCollections.Theme.Collection) -> Unit,
)
