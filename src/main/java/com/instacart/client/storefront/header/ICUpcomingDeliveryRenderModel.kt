/*
 * Holds the texts, action label, Lottie animation URL and click callback that the binder pushes
 * into the header views.
 */
package com.instacart.client.storefront.header

import com.instacart.client.api.modules.text.ICFormattedText

data class ICUpcomingDeliveryRenderModel(
  val heading: ICFormattedText,
  val address: ICFormattedText,
  val date: ICFormattedText,
  val label: String,
  val onClick: () -> Unit,
  val animationPath: String
)
