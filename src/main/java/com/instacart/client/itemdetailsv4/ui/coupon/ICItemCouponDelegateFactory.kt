package com.instacart.client.itemdetailsv4.ui.coupon

import com.instacart.client.adapterdelegates.ICItemDelegate

/**
 * Builds the list delegate for the item coupon row.
 */
interface ICItemCouponDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICItemCouponRenderModel>
}
