/*
 * Holds the resource locator and MRC tracker shared by the did-you-forget helpers.
 * ICDidYouForgetMrcEventLogger reaches the tracker through it. PriceLines groups two price lines
 * with an optional accessibility description for the first.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.core.ICResourceLocator

class ICDidYouForgetRenderModelGenerator(
  val resources: ICResourceLocator,
  val mrcAnalyticsTracker: ICMRCAnalyticsTracker
) {
  data class PriceLines(
    val firstLine: ICDidYouForgetItemDelegate.PriceLine,
    val firstLineContentDescription: CharSequence?,
    val secondLine: ICDidYouForgetItemDelegate.PriceLine
  )
}
