package com.instacart.client.itemdetailsv4.ui.coupon

/**
 * Has no members.
 */
class ICItemCouponDelegateFactoryImpl : ICItemCouponDelegateFactory {
    
}
