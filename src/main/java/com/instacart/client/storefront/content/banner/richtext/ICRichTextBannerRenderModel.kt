/*
 * Holds the display data for one banner; a null color makes the renderer use a design-system
 * color.
 */
package com.instacart.client.storefront.content.banner.richtext

internal data class ICRichTextBannerRenderModel(
  val backgroundColor: Int?,
  val title: String,
  val titleColor: Int?,
  val body: String,
  val bodyColor: Int?,
  val cta: String?,
  val ctaColor: Int?,
  val onBannerViewed: () -> Unit,
  val onCtaClicked: (() -> Unit)?
)
