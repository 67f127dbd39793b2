/*
 * Holds the pricing display data for one item, keyed by its V3 item id; every other field has a
 * default.
 */
package com.instacart.client.items.pricing.pricingattrsusecase

import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.items.price.ICPriceExpressPlacement
import com.instacart.design.itemcard.DynamicPropLabel
import com.instacart.design.itemcard.ExpressLabel
import com.instacart.design.itemcard.Price

data class ICPricingAttributes(
  val itemIdV3: String,
  val price: Price? = Price.Loading,
  val size: CharSequence? = null,
  val supportivePrice: CharSequence? = null,
  val label: DynamicPropLabel? = null,
  val analytics: ICItemPriceAnalytics? = null,
  val expressPlacement: ICPriceExpressPlacement? = null,
  val expressLabel: ExpressLabel? = null,
)
