/*
 * Builds an ICItemCouponRenderModel for a v2 item, reusing the services held by an
 * ICItemCouponViewFactoryImpl. It mirrors that factory's createRenderModel, but derives the item
 * id from item.v2Id through ICV3ItemHelper.syntheticV3ItemId instead of reading an ICV3Item id.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.v2.ICItem

internal class FromV2ToRenderModel(private val receiver: ICItemCouponViewFactoryImpl) : Function3<ICItem, ICItemPrice, ICItemAnalytics, ICItemCouponRenderModel> {
    override fun invoke(item: ICItem, price: ICItemPrice, itemAnalytics: ICItemAnalytics): ICItemCouponRenderModel {
        // Computed once and passed to both the state provider and the click callback, so a clip
        // request sent on click is the same one the button and error streams observe.
        val itemId = ICV3ItemHelper.syntheticV3ItemId(item.v2Id)
        return ICItemCouponRenderModel(
            price = price,
            stateObservableProvider = ICItemCouponViewFactoryImpl.StateObservableProviderImpl(
                couponService = receiver.couponService,
                itemId = itemId,
                resourceLocator = receiver.resourceLocator
            ),
            onApplyCouponSelected = ICItemCouponViewFactoryImpl.OnApplyCouponSelected(
                analyticsService = receiver.analyticsService,
                couponService = receiver.couponService,
                itemAnalytics = itemAnalytics,
                itemId = itemId,
                itemPrice = price
            )
        )
    }
}
