/*
 * Derives everything the multiple banner cards row draws from the module data at construction
 * time: background color, image URL, logo models and message.
 */
package com.instacart.client.modules.cards

import android.graphics.Color
import com.instacart.client.api.modules.cards.ICBannerCard
import com.instacart.client.api.modules.cards.ICMessage
import com.instacart.client.api.modules.cards.ICMultiBannerCardsData
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.modules.cards.logo.ICBannerCardLogoRenderModel

class ICMultipleBannerCardsRenderModel(
    data: ICMultiBannerCardsData,
    logoRenderModelFactory: (ICBannerCard) -> ICBannerCardLogoRenderModel
) {
  val backgroundColor: Int = ICColorUtils.parse(data.background.color, Color.TRANSPARENT)
  /**
   * The !! throws NullPointerException during construction when the image has no URL, so
   * createType fails for that module.
   */
  val backgroundUrl: String = data.background.image.url!!
  /**
   * The factory runs once per card, keeping the card order.
   */
  val logoRenderModels: List<ICBannerCardLogoRenderModel> = data.cards.map(logoRenderModelFactory)
  val message: ICMessage = data.message
}
