/*
 * Pairs an item viewer state with a flag controlling its visibility.
 */
package com.instacart.client.itemdetail.fullscreen

data class ICUpdateItemImageViewer(
    val state: ICItemViewerRenderModel,
    val show: Boolean
)
