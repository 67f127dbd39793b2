/*
 * Flattens an ordered item and its issue feedback into display values, with the checked state
 * taken from whether the feedback already contains the item.
 */
package com.instacart.client.receipt.rate.models

import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.receipt.rate.ICIssueFeedback

class ICItemIssueAdaptor(
    @JvmField val orderItem: ICOrderItem,
    feedback: ICIssueFeedback
) {
    val name: String = orderItem.item.displayName
    val imageUrl: String = orderItem.item.itemImageUrl
    val issueImageUrl: String = feedback.orderIssueOption.issueImageUrl
    /**
     * Uses the discounted price unless it is null or empty, otherwise the full price.
     */
    val price: String = orderItem.run {
        if (displayPriceDiscounted.isNullOrEmpty()) {
            displayPriceFull
        } else {
            displayPriceDiscounted
        }
    }
    val isEnabled = !orderItem.isRefunded()
    var isChecked = feedback.containsOrderItem(orderItem)
}
