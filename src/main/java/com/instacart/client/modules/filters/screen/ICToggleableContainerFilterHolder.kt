/*
 * Wraps a possibly null container filter render model in one value holder.
 */
package com.instacart.client.modules.filters.screen

data class ICToggleableContainerFilterHolder(
    val renderModel: ICContainerFilterRenderModel?
)
