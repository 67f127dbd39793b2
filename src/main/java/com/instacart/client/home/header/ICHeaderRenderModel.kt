/*
 * Picks a plain or hero carousel header; both wrap the same HomeHeaderData, so shared fields are
 * read through headerData.
 */
package com.instacart.client.home.header

import com.instacart.design.organisms.visualheader.VisualHeader

sealed class ICHeaderRenderModel {

  abstract val headerData: HomeHeaderData

  data class  Normal(override val headerData: HomeHeaderData) : ICHeaderRenderModel()

  /**
   * The status bar callback takes a flag that forces icon fill.
   */
  data class HeroCarousel(
      override val headerData: HomeHeaderData,
      val updateStatusBar: (forceIconFill: Boolean) -> Unit,
      val heroCarousel: VisualHeader.HeroCarouselHeader
  ) : ICHeaderRenderModel()
}
