package com.instacart.client.containers.banners

import com.instacart.client.api.images.ICGraphicsImage

/**
 * A banner drawn from its graphics: the image that best fits the row's width is shown, and a tap
 * runs [onClick] when there is one.
 */
data class ICGraphicsBannerRenderModel(
    val id: String,
    val graphics: List<ICGraphicsImage>,
    val onClick: (() -> Unit)? = null
)
