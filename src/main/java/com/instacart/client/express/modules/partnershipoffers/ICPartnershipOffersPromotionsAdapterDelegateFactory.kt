package com.instacart.client.express.modules.partnershipoffers

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The partnership offers promotions row, built by ICPartnershipOffersPromotionsViewFactory.
 */
object ICPartnershipOffersPromotionsAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICPartnershipOffersPromotionsRendermodel>().build(ICPartnershipOffersPromotionsViewFactory())
}
