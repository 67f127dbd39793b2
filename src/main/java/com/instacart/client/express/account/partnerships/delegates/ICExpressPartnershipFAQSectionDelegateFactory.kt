package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipFAQSectionRenderModel

/**
 * Makes the FAQ section's delegate; it is passed through the view instance factory into the binder,
 * which stores it without reading it.
 */
class ICExpressPartnershipFAQSectionDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressPartnershipFAQSectionRenderModel>().build(ICExpressPartnershipFAQSectionViewInstanceFactory(this))
}
