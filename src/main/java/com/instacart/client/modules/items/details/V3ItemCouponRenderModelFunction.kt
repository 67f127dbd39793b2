/*
 * Adapts the coupon view factory to a three-argument function type, so code that expects a
 * Function3 can build an item's coupon render model by simply invoking this object.
 */
package com.instacart.client.modules.items.details

internal class V3ItemCouponRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemCouponViewFactory
) : Function3<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.api.analytics.ICItemAnalytics,
    com.instacart.client.itemdetail.model.ICItemCouponRenderModel?> {
  /**
   * Passes all three arguments through unchanged, and returns the factory's nullable result as is.
   */
  override fun invoke(
    item: com.instacart.client.api.items.ICV3Item,
    price: com.instacart.client.api.items.ICItemPrice,
    analytics: com.instacart.client.api.analytics.ICItemAnalytics
  ): com.instacart.client.itemdetail.model.ICItemCouponRenderModel? = receiver.createRenderModel(item, price, analytics)
}
