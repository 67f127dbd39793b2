/*
 * Describes a carousel of simple cards by its id, the cards it shows (which may be null) and its
 * carousel state, and marks it as using a custom payload.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel

class ICSimpleCardCollectionCarouselRenderModel(
    override val id: String,
    val items: List<ICSimpleCardCollectionRenderModel>?,
    val carouselState: ICCarouselStateRenderModel
) : ICIdentifiable, ICUsesCustomPayload
