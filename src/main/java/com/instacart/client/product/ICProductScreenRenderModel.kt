/*
 * Holds what one render of ICProductScreen needs: the toolbar title and the grid model.
 */
package com.instacart.client.product

import com.instacart.client.browse.containers.ICContainerGridRenderModel

data class ICProductScreenRenderModel(
    val toolbarTitle: String,
    val containerGridRenderModel: ICContainerGridRenderModel
)
