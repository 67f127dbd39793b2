package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipHeroSectionRenderModel
/**
 * The hero section of the partnership landing page, built by HeroSectionViewFactory.
 */
object ICExpressPartnershipLandingPageHeroSectionDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressPartnershipHeroSectionRenderModel>().build(HeroSectionViewFactory())
}
