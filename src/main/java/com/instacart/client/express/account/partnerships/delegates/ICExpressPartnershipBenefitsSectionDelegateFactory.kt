package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipBenefitsSectionRenderModel

/**
 * Makes the benefits section's delegate; it is passed through the inflater into the binder, which
 * keeps it but never calls anything on it.
 */
class ICExpressPartnershipBenefitsSectionDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressPartnershipBenefitsSectionRenderModel>().build(ICExpressPartnershipBenefitsSectionInflater(this))
}
