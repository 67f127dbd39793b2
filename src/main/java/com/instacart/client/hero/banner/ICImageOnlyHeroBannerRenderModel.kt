/*
 * Holds what one image-only hero banner shows: an id for diffing, an image sized 400 by 125 by
 * default, and optional click, dismiss and load callbacks.
 */
package com.instacart.client.hero.banner

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.models.ICIdentifiable

data class ICImageOnlyHeroBannerRenderModel(
    override val id: String,
    val image: ICImageModel,
    val imageHeight: Int = 125,
    val imageWidth: Int = 400,
    val disclaimerLabel: String = "",
    val onActionSelected: (() -> Unit)? = null,
    val onBannerDismissed: (() -> Unit)? = null,
    val onImageLoaded: (() -> Unit)? = null,
) : ICIdentifiable
