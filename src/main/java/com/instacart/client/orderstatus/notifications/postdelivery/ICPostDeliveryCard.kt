/*
 * Holds one post-delivery card: required id, title and text, optional action and alternative
 * texts, and its image row models.
 */
package com.instacart.client.orderstatus.notifications.postdelivery

import com.instacart.client.ui.carouselcard.ICCarouselCard

data class ICPostDeliveryCard(
  val id: String,
  val action: ICCarouselCard.Action?,
  val title: String,
  val titleAlt: String?,
  val text: String,
  val footer: String?,
  val footerAlt: String?,
  val images: List<ICPostDeliveryImageAdapterDelegate.RenderModel>,
  val ratingAlt: String?
)
