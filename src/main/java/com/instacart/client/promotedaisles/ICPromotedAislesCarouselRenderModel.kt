/*
 * Carries the carousel's contents as untyped item cards, plus an optional carousel state that
 * defaults to null.
 */
package com.instacart.client.promotedaisles

import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel

data class ICPromotedAislesCarouselRenderModel(
  val itemCards: List<Any>,
  val carouselState: ICCarouselStateRenderModel? = null
)
