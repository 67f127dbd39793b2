/*
 * Holds the ordered banner cards that make up one carousel row.
 */
package com.instacart.client.modules.cards

data class ICBannerCardCarouselRenderModel(
    val cards: List<ICSingleBannerCardRenderModel>
)
