/*
 * Turns one ICBannerCard and its controller into the values a logo row needs: the image, its alt
 * text, and two callbacks built with into from the controller's shown and selected handlers.
 */
package com.instacart.client.modules.cards.logo

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.cards.ICBannerCard
import com.instacart.client.core.func.into
import com.instacart.client.modules.cards.ICBannerCardController

class ICBannerCardLogoRenderModel(
    card: ICBannerCard,
    parent: ICBannerCardController
) {
  val logo: ICImageModel = card.logo
  val contentDescription: String = card.logo.alt
  val onLogoShown = card.into(parent::onCardShown)
  val onCardSelected = card.into(parent::onCardSelected)
}
