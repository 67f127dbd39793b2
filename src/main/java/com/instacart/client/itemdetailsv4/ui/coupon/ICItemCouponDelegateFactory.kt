package com.instacart.client.itemdetailsv4.ui.coupon

/**
 * Empty marker interface with no members.
 */
interface ICItemCouponDelegateFactory {
    
}
