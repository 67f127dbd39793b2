package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
/**
 * The terms and conditions section, built by TermsAndConditionsSectionViewFactory.
 */
object ICExpressPartnershipTermsAndConditionsSectionDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressPartnershipTermsAndConditions>().build(TermsAndConditionsSectionViewFactory())
}
