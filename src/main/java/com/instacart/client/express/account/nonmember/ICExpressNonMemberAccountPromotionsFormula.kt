/*
 * Builds the rows for the partnership-offers module: a top margin, header text, one card per
 * promotion, and a bottom margin, all with transparent spacers. When there are no promotions the
 * module yields no rows at all, so the header and margins disappear too. Each card's CTA sends
 * that promotion's action to the handler in the Input.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICExpressPartnershipOffersData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPromotionCardDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICExpressNonMemberAccountPromotionsFormula :
    ICModuleFormula.CustomStateless<ICExpressPartnershipOffersData, ICExpressNonMemberAccountPromotionsFormula.Input>() {

    data class Input(
        val ctaActionHandler: (ICAction) -> Unit
    )

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICExpressPartnershipOffersData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        val rows = mutableListOf<Any>()
        val module = input.module
        val id = module.id
        val data = module.data
        val promotions = data.promotions
        /**
         * Returning early keeps an empty offers list from leaving a lone header and margins on
         * screen.
         */
        if (promotions.isEmpty()) {
            return Evaluation(emptyList<Any>())
        }
        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin top - $id",
            height = Dimension.Dp(30),
            color = R.color.ic__transparent
        )
        rows += ICExpressNonMemberAccountTextDelegate.RenderModel(
            text = data.header,
            textSizeSp = 23f
        )
        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin bottom - $id",
            height = Dimension.Dp(10),
            color = R.color.ic__transparent
        )
        /**
         * Each card's click lambda captures its own promotion, so a tap passes that card's
         * promotion.cta.action to ctaActionHandler. Card ids join the module id and the promotion
         * id.
         */
        rows.addAll(promotions.map { promotion ->
            ICExpressNonMemberAccountPromotionCardDelegateFactory.RenderModel(
                id = "promotion $id - with id ${promotion.id}",
                image = promotion.image,
                imageDarkMode = promotion.imageDarkMode,
                title = promotion.title,
                subtitle = promotion.subtitle,
                cta = promotion.cta,
                ctaOnClick = {
                    input.input.ctaActionHandler(promotion.cta.action)
                }
            )
        })
        /**
         * The bottom margin is added only after at least one promotion card.
         */
        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "promotions margin bottom - $id",
            height = Dimension.Dp(35),
            color = R.color.ic__transparent
        )
        return Evaluation(rows)
    }
}
