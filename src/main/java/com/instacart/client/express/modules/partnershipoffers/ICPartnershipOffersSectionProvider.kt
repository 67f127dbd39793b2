/*
 * Turns a partnership-offers module into list section items. An empty module gives nothing;
 * otherwise it gives a 30dp spacer, the module header as text at 23f, a 10dp spacer, and one
 * horizontal row of promotion cards. Each card's CTA click goes through the express action handler
 * together with the module it belongs to.
 */
package com.instacart.client.express.modules.partnershipoffers

import com.instacart.client.api.express.modules.ICExpressPartnershipOffersData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPromotionCardDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICPartnershipOffersSectionProvider(
    private val expressActionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressPartnershipOffersData> {

    override fun createType(module: ICComputedModule<ICExpressPartnershipOffersData>): ICModuleSection =
        if (module.data.promotions.isEmpty()) {
            // With no promotions, the header and spacers are dropped too, so an empty module takes
            // no space.
            ICModuleSection.EMPTY
        } else {
            // Spacer ids come from randomUUID, so they differ on every createType call. Card ids
            // are built from the module and promotion ids: module id m1 and promotion id 7 give
            // "promotion m1 - with id 7".
            ICModuleSection.fromList(
                listOf(
                    ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(30), R.color.ic__transparent),
                    ICExpressNonMemberAccountTextDelegate.RenderModel(module.data.header, 23f),
                    ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(10), R.color.ic__transparent),
                    ICPartnershipOffersPromotionsRendermodel(
                        promotions = module.data.promotions.map { promotion ->
                            ICExpressNonMemberAccountPromotionCardDelegateFactory.RenderModel(
                                id = "promotion ${module.id} - with id " + promotion.id,
                                title = promotion.title,
                                subtitle = promotion.subtitle,
                                cta = promotion.cta,
                                image = promotion.image,
                                imageDarkMode = promotion.imageDarkMode,
                                ctaOnClick = { expressActionHandler.handle(module, promotion.cta.action) }
                            )
                        }
                    )
                )
            )
        }
}
