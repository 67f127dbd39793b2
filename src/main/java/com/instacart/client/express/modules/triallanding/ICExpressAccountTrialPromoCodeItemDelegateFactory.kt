package com.instacart.client.express.modules.triallanding

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The trial promo code row, built by ICExpressAccountTrialPromoCodeItemInflater.
 */
object ICExpressAccountTrialPromoCodeItemDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressAccountTrialPromoCodeRenderModel>().build(ICExpressAccountTrialPromoCodeItemInflater())
}
