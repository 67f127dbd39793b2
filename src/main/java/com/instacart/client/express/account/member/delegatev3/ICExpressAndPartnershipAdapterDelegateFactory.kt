package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
/**
 * The row of the express and partner logos, built by ICExpressAndPartnershipLogoViewFactory.
 */
object ICExpressAndPartnershipAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICPartnershipConfirmSubscriptionFormModuleData.ExpressAndPartnershipLogo>().build(ICExpressAndPartnershipLogoViewFactory())
}
