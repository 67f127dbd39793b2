package com.instacart.client.itemdetail.container

import com.instacart.client.browse.containers.ICContainerGridRenderModel

class ICItemDetailRenderModelGenerator(
    val router: ICAddToCartItemDetailFormula.Router
) {
    /**
     * Holds the most recent grid render model; stays null until one has been produced.
     */
    var lastContainerRenderModel: ICContainerGridRenderModel? = null
}
