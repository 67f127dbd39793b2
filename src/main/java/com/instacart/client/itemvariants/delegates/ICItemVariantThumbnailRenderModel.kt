/*
 * Holds what one variant thumbnail needs to render: its image, its selected and available flags, a
 * selection callback and the item name, plus a type that sets its size.
 */
package com.instacart.client.itemvariants.delegates

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

data class ICItemVariantThumbnailRenderModel(
    override val id: String,
    val image: ICImageModel,
    val selected: Boolean,
    val available: Boolean,
    val type: ICThumbnailType,
    val onSelected: () -> Unit,
    val itemName: String?,
) : ICIdentifiable {
    /**
     * The row delegate reads sizeResource to get the thumbnail width it uses to center the
     * selection.
     */
    enum class ICThumbnailType(val sizeResource: Int) {
        SWATCH(R.dimen.ic__itemdetail_variant_swatch_size),
        IMAGE(R.dimen.ic__itemdetail_variant_thumbnail_size),
    }
}
