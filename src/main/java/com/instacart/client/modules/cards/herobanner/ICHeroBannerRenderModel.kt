/*
 * Holds the display data and callbacks for one hero banner card. A null backgroundColor selects
 * the surface color and constant text colors, and a null onBannerDismissed hides the close button.
 */
package com.instacart.client.modules.cards.herobanner

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICHeroBannerRenderModel(
    val backgroundColor: Int?,
    val image: ICImageModel,
    val imageHeight: Int,
    val imageWidth: Int,
    val heading: ICFormattedText,
    val cta: String,
    val tag: ICFormattedText,
    val onActionSelected: () -> Unit,
    val onBannerDismissed: (() -> Unit)?
)
