/*
 * Effect that reports to path metrics whether the shop item image loaded for the state's endpoint,
 * tagging the event with the API version FOUR pair.
 */
package com.instacart.client.home

import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.formula.Effects

class OnLifecycleStorefrontEffects(
  private val metrics: ICPathMetrics,
  private val state: ICStorefrontFormula.State,
  private val imageLoaded: Boolean
) : Effects {
  override fun execute() {
    metrics.trackShopItemImage(
        state.endpoint, imageLoaded, mapOf(ApiVersion.FOUR.asAnalyticsValuePair())
    )
  }
}
