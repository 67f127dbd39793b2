/*
 * Produces the rows for the offers part of the member account screen from the same benefits data
 * type the benefits section reads, with the click handler supplied by the caller through Input. A
 * null or empty offers list yields no rows; otherwise there are exactly four: top gap, one offers
 * model, bottom gap and divider.
 */
package com.instacart.client.express.account.member

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountOffersRenderModel
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICExpressMemberAccountOffersFormula : ICModuleFormula.CustomStateless<ICExpressMemberAccountBenefitsData, ICExpressMemberAccountOffersFormula.Input>() {
    /**
     * Carries the callback that receives the action of a tapped offer.
     */
    data class Input(
        val onOfferClicked: (ICAction) -> Unit
    )

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICExpressMemberAccountBenefitsData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.module.data as ICExpressMemberAccountBenefitsData
        val offersList = data.offersList
        if (offersList.isNullOrEmpty()) {
            return Evaluation(emptyList())
        }

        val result = mutableListOf<Any>()

        val moduleId = input.module.id

        result += ICSpaceAdapterDelegate.RenderModel(
            id = "offers header margin top - $moduleId",
            height = Dimension.Dp(24)
        )

        /**
         * All offers go into one row model together with the whole data and the callback, rather
         * than one row per offer.
         */
        result += ICExpressMemberAccountOffersRenderModel(
            data = data,
            onOfferClicked = input.input.onOfferClicked
        )
        /**
         * This spacer's id is built from the header text and module id.
         */
        result += ICSpaceAdapterDelegate.RenderModel(
            id = "${data.headerText} list margin bottom - $moduleId",
            height = Dimension.Dp(40)
        )

        result += ICDividerAdapterDelegate.RenderModel(id = "offers divider $moduleId")
        return Evaluation(result)
    }
}
