/*
 * Data for the configurable item header: only the image to show.
 */
package com.instacart.client.orderahead.delegate

import com.instacart.client.api.images.ICImageModel

data class ICConfigurableItemHeaderRenderModel(
    val image: ICImageModel
)
