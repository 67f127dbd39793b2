/*
 * Supplies the coupon row delegate, keyed on ICItemCouponRenderModel so the adapter matches rows
 * of that class.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the coupon row delegate from CouponViewInstanceFactory.
 */
class ICItemCouponDelegateFactoryImpl : ICItemCouponDelegateFactory {
    /**
     * Each call builds a new delegate with its own CouponViewInstanceFactory.
     */
    override fun createDelegate(): ICItemDelegate<ICItemCouponRenderModel> =
        ICAdapterDelegate.builder(ICItemCouponRenderModel::class.java).build(CouponViewInstanceFactory())
}
