/*
 * One image tile: the recipe it shows and its click callback.
 */
package com.instacart.client.inspirationtab.adapter

import com.instacart.client.inspirationtab.data.ICInspirationRecipe

data class ICInspirationImageTileRenderModel(
    val data: ICInspirationRecipe.ImageRecipe,
    val onClick: () -> Unit,
)
