/*
 * One row of variant thumbnails, padded and centered by the row delegate.
 */
package com.instacart.client.itemvariants.delegates

import com.instacart.client.models.ICIdentifiable

data class ICItemVariantThumbnailRowRenderModel(
    override val id: String,
    val thumbnails: List<ICItemVariantThumbnailRenderModel>,
) : ICIdentifiable
