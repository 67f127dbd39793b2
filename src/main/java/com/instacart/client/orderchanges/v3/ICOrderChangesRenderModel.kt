/*
 * Pairs the grid render model with a start callback that takes a flag.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.browse.containers.ICContainerGridRenderModel

data class ICOrderChangesRenderModel(
    val containerRenderModel: ICContainerGridRenderModel,
    val onStart: (Boolean) -> Unit
)
