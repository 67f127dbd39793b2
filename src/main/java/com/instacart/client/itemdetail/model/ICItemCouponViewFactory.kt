/*
 * Builds a coupon render model from an item, its price and analytics data.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item

interface ICItemCouponViewFactory {
  fun createRenderModel(item: ICV3Item, price: ICItemPrice, analytics: ICItemAnalytics): ICItemCouponRenderModel
}
