/*
 * Holds what the account header row binds: the images to load and the header text data.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICAccountHeaderData
import com.instacart.client.api.images.ICGraphicsImage

data class ICAccountHeaderRenderModel(
    val graphics: List<ICGraphicsImage>,
    val data: ICAccountHeaderData
)
