/*
 * Holds the text and image a banner shows, copied into its views on each bind.
 */
package com.instacart.client.modules.cards.alcohol

import com.instacart.client.api.images.ICImageModel

internal data class ICAlcoholPromotionBannerDisplayState(
    val tag: String,
    val heading: String,
    val cta: String,
    val image: ICImageModel,
)
