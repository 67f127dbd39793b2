package com.instacart.client.lowstock

import com.instacart.client.browse.containers.ICContainerGridRenderModel

/**
 * What the low stock modal shows: the container's grid (null until the container answers) and
 * the close action.
 */
data class ICLowStockModalRenderModel(
    val gridRenderModel: ICContainerGridRenderModel?,
    val onCloseModal: () -> Unit
)
