package com.instacart.client.browse.containers

import com.instacart.client.containers.grid.ICContainerGridContent
import com.pelvora.lce.UCT

/**
 * A container grid's loading, content or error.
 */
data class ICContainerGridRenderModel(
    val content: UCT<ICContainerGridContent>
)
